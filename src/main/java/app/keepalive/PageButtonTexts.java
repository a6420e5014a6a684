package app.keepalive;

/** Label of PageContent's confirm button (runs its action, then closes). */
public final class PageButtonTexts {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl okText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400024, ButtonLabelContent.OK, false);
}
