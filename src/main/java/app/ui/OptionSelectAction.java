package app.ui;

import android.content.Context;

import app.keepalive.PushPrefs;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * (index, context, state, menuIndex): a search engine chosen in the search overlay's engine menu.
 * (values, index, context, state): a notification style option, values[index] stored as
 * notify_style_prefs/style.
 */
public final class OptionSelectAction implements Function0 {
    public final int index;
    public final Context context;
    /** The engine or style shown. */
    public final MutableState state;
    /** The open menu's index in SelectionStates (0 = closed). */
    public final MutableState menuIndex;
    /** The style values of the options, or null for an engine. */
    public final List values;

    public OptionSelectAction(int index, Context context, MutableState state, MutableState menuIndex) {
        this.index = index;
        this.context = context;
        this.state = state;
        this.menuIndex = menuIndex;
        this.values = null;
    }

    public OptionSelectAction(List values, int index, Context context, MutableState state) {
        this.index = index;
        this.context = context;
        this.state = state;
        this.menuIndex = null;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        if (values != null) {
            int style = ((Number) values.get(index)).intValue();
            state.setValue(style);
            context.getApplicationContext().getSharedPreferences("notify_style_prefs", Context.MODE_PRIVATE).edit().putInt("style", style).apply();
            return Unit.INSTANCE;
        }
        PushPrefs.getBrowserPrefs(context).edit().putInt("engine", index).apply();
        state.setValue(index);
        menuIndex.setValue(0);
        return Unit.INSTANCE;
    }
}
