/*
 * One static composable lambda, created once, draws a fixed label through the widgets' label
 * helper; its scope and change arguments are ignored.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.widgets.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
/** Label of the developer-tools button that leaves developer mode (NotifySettingAction 4). */
public final class ExitDevModeButtonLabel {
    public static final ComposableLambdaImpl buttonContent = new ComposableLambdaImpl(-1412400026, (Function3) (scope, composer, changed) -> {
        ButtonKt.label("退出开发者模式", (Composer) composer);
        return Unit.INSTANCE;
    }, false);
}
