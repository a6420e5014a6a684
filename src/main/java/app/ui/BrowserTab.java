package app.ui;

import android.content.Context;

import app.keepalive.PushPrefs;

/** A search engine chosen in the search overlay's engine menu (not the tab model app.keepalive.BrowserTab). */
public final class BrowserTab implements h2.a_2 {
    public final int index;
    public final Context context;
    /** The engine shown. */
    public final G.b0_2 state;
    /** The open menu's index in SelectionStates (0 = closed). */
    public final G.b0_2 callback;

    public BrowserTab(int index, Context context, G.b0_2 state, G.b0_2 callback) {
        this.index = index;
        this.context = context;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        PushPrefs.getBrowserPrefs(context).edit().putInt("engine", index).apply();
        state.setValue(index);
        callback.setValue(0);
        return V1.n_2.a;
    }
}
