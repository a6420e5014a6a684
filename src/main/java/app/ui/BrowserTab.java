package app.ui;

import android.content.Context;

import java.util.List;

/** A notification style option: shows values[index] selected and stores it as notify_style_prefs/style. */
public final class BrowserTab implements h2.a_2 {
    public final List values;
    public final int index;
    public final Context context;
    public final runtime.MutableState state;

    public BrowserTab(List values, int index, Context context, runtime.MutableState state) {
        this.values = values;
        this.index = index;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object a() {
        int style = ((Number) values.get(index)).intValue();
        state.setValue(style);
        context.getApplicationContext().getSharedPreferences("notify_style_prefs", 0).edit().putInt("style", style).apply();
        return V1.n_2.a;
    }
}
