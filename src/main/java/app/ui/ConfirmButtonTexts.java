package app.ui;

import app.keepalive.ButtonLabelContent;

/** Label of the button that backs out of the storage page's confirm dialog. */
public final class ConfirmButtonTexts {
    public static final O.a_2 confirmText = new O.a_2(-1412400023, ButtonLabelContent.LABEL_B, false);
}
