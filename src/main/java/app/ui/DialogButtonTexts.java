package app.ui;

import app.keepalive.ButtonLabelContent;

/** Labels of dialog buttons: OK and cancel. */
public final class DialogButtonTexts {
    public static final O.a_2 okText = new O.a_2(-1412400021, ButtonLabelContent.LABEL_A, false);
    public static final O.a_2 cancelText = new O.a_2(-1412400022, ButtonLabelContent.LABEL_B, false);
}
