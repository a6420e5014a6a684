/*
 * Static composable lambdas are created once and shared, so every dialog reuses the same label
 * content instead of building it on each composition.
 */
package app.ui;

import app.keepalive.ButtonLabelContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Labels of dialog buttons: OK and cancel. */
public final class DialogButtonTexts {
    public static final ComposableLambdaImpl okText = new ComposableLambdaImpl(-1412400021, ButtonLabelContent.OK, false);
    public static final ComposableLambdaImpl cancelText = new ComposableLambdaImpl(-1412400022, ButtonLabelContent.CANCEL, false);
}
