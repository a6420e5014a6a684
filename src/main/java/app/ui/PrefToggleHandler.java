package app.ui;

import android.content.Context;

import app.keepalive.PushPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The chat-card switches: 0 drag to close, 1 double tap on the mask, 2 edge swipe, 3 drag up to full. */
public final class PrefToggleHandler implements Function1 {
    public static final String[] KEYS = {"drag_close", "mask_double_tap", "edge_swipe", "drag_up_full"};
    public final int kind;
    public final Context context;

    public PrefToggleHandler(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        PushPrefs.setChatCardEnabled(context, KEYS[kind], (Boolean) value);
        RefreshHelper.refresh();
        return Unit.INSTANCE;
    }
}
