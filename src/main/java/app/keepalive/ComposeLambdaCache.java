package app.keepalive;

/** Label of PageContent's confirm button (runs its action, then closes). */
public final class ComposeLambdaCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400024, ButtonLabelContent.LABEL_A, false);
}
