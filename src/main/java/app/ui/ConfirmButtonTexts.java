package app.ui;

import app.keepalive.ButtonLabelContent;

/** Label of the button that backs out of the storage page's confirm dialog. */
public final class ConfirmButtonTexts {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl confirmText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400023, ButtonLabelContent.CANCEL, false);
}
