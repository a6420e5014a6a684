package app.ui;

import android.content.Context;

/** A chat-card height choice: stores chat_card_prefs/height_pct. */
public final class PrefSaveHandler implements h2.a_2 {
    public final int percent;
    public final Context context;

    public PrefSaveHandler(int percent, Context context) {
        this.percent = percent;
        this.context = context;
    }

    @Override
    public final Object a() {
        context.getSharedPreferences("chat_card_prefs", Context.MODE_PRIVATE).edit().putInt("height_pct", percent).apply();
        RefreshHelper.refresh();
        return V1.n_2.a;
    }
}
