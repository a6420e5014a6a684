/*
 * Stores one chosen number as the preference picked by kind, then refreshes the composed screens
 * so they read it again. The two-argument constructor sets kind to 0.
 */
package app.ui;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A choice of a number: 0 the chat card's height (chat_card_prefs/height_pct), 1 how many messages a conversation keeps (message_prefs/per_session_max). */
public final class PrefSaveHandler implements Function0 {
    public final int value;
    public final Context context;
    public final int kind;

    public PrefSaveHandler(int value, Context context) {
        this(value, context, 0);
    }

    public PrefSaveHandler(int value, Context context, int kind) {
        this.value = value;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 writes through the given context. Any other kind goes through the application
        // context, so every nonzero kind saves the per-conversation limit.
        if (kind == 0) context.getSharedPreferences("chat_card_prefs", Context.MODE_PRIVATE).edit().putInt("height_pct", value).apply();
        else context.getApplicationContext().getSharedPreferences("message_prefs", Context.MODE_PRIVATE).edit().putInt("per_session_max", value).apply();
        RefreshHelper.refresh();
        return Unit.INSTANCE;
    }
}
