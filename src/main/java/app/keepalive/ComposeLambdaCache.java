package app.keepalive;

/** Label of PageContent's confirm button (runs its action, then closes). */
public final class ComposeLambdaCache {
    public static final O.a_2 buttonContent = new O.a_2(-1412400024, ButtonLabelContent.LABEL_A, false);
}
