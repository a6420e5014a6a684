/*
 * Composable text content for the login button. It skips work when Compose allows it, and
 * otherwise draws one of two labels depending on the loading state it reads at draw time.
 */
package app.keepalive;

import androidx.compose.runtime.State;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 0: the login button's label, which says the login is running while loading is true. */
public final class LoginButtonLabel implements Function3 {
    public final int kind;
    public final State loading;

    public LoginButtonLabel(int kind, State loading) {
        this.kind = kind;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // It skips only when the flags masked by 17 equal 16 (for example 16 or 48, but not 17 or
        // 0) and the composer reports that skipping is allowed.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // loading is read as a Boolean on each draw, so a non-Boolean value would fail the
            // cast.
            TextKt.Text((Boolean) loading.getValue() ? "登录中…" : "登录", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
