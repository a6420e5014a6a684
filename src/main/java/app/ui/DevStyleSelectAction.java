/*
 * Selects a developer notification style. The value goes into the shared state first, so the UI
 * shows the choice at once. It is then persisted in private preferences with apply, which writes
 * in the background without blocking the click.
 */
package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A developer style row: shows it selected and stores notify_style_dev_prefs/dev_style. */
public final class DevStyleSelectAction implements Function0 {
    public final int style;
    public final MutableState state;
    public final Context context;

    public DevStyleSelectAction(int style, MutableState state, Context context) {
        this.style = style;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        state.setValue(style);
        context.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", Context.MODE_PRIVATE).edit().putInt("dev_style", style).apply();
        return Unit.INSTANCE;
    }
}
