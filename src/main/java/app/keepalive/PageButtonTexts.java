package app.keepalive;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
/** Label of PageContent's confirm button (runs its action, then closes). */
public final class PageButtonTexts {
    public static final ComposableLambdaImpl okText = new ComposableLambdaImpl(-1412400024, ButtonLabelContent.OK, false);
}
