package app.ui;

import app.keepalive.ButtonLabelContent;

/** Labels of dialog buttons: OK and cancel. */
public final class DialogButtonTexts {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl okText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400021, ButtonLabelContent.OK, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400022, ButtonLabelContent.CANCEL, false);
}
