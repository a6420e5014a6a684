package app.ui;

import app.keepalive.ButtonLabelContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Label of the button that backs out of the storage page's confirm dialog. */
public final class ConfirmButtonTexts {
    public static final ComposableLambdaImpl cancelText = new ComposableLambdaImpl(-1412400023, ButtonLabelContent.CANCEL, false);
}
