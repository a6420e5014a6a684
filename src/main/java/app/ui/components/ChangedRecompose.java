/*
 * Replays one of three parameterless AppBarComponents composables when Compose restarts the scope:
 * kind 0 calls AppLogo, 1 calls Divider and any other value LoadingIndicator, each with the saved
 * changed mask plus bit 0, while the changed argument given to invoke is ignored.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/** Restart of AppBarComponents.AppLogo (0), Divider (1), LoadingIndicator (2). */
public final class ChangedRecompose implements Function2 {
    public final int changed;
    public final int kind;

    public ChangedRecompose(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) AppBarComponents.AppLogo(changed | 1, composer);
        else if (kind == 1) AppBarComponents.Divider(changed | 1, composer);
        else AppBarComponents.LoadingIndicator(changed | 1, composer);
        return Unit.INSTANCE;
    }
}
