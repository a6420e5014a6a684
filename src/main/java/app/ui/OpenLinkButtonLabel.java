/*
 * A single shared composable lambda draws the open-link button's text through ButtonKt.label,
 * ignoring its scope and changed flags.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.widgets.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
/** Label of PageContent's open-link button. */
public final class OpenLinkButtonLabel {
    public static final ComposableLambdaImpl buttonContent = new ComposableLambdaImpl(-1412400025, (Function3) (scope, composer, changed) -> {
        ButtonKt.label("打开链接", (Composer) composer);
        return Unit.INSTANCE;
    }, false);
}
