package app.ui;

import app.keepalive.PushPrefs;

import android.content.Context;

/**
 * Lists the first five names from PushPrefs.getEngineNames(), in order.
 */
public final class DropdownItemsContent implements kotlin.jvm.functions.Function3 {

    public final Context context;
    public final G.b0_2 state;
    public final G.b0_2 callback;

    public DropdownItemsContent(Context context2, G.b0_2 mutState, G.b0_2 callback2) {
        this.state = mutState;
        this.context = context2;
        this.callback = callback2;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        G.p_2 composer = (G.p_2) obj2;
        int flags = ((Number) obj3).intValue();
        // When flags masked with 0x11 equal 16 and D() is true, nothing is emitted.
        if ((flags & 0x11) == 16 && composer.D()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        String[] names = PushPrefs.getEngineNames();
        int i = 0;
        // The limit is fixed at 5, so getEngineNames() must return at least five names or names[i]
        // throws.
        int limit = 5;
        while (i < limit) {
            String name = names[i];
            int item = i;
            item += 1;
            androidx.compose.runtime.internal.ComposableLambdaImpl itemTitle = O.f.b(-2055941422, new BrowserScreen(name, 0), composer);
            composer.W(-1224400529);
            boolean has = composer.d(i);
            boolean hasContent = composer.h(context);
            Object rememberedValue = composer.M();
            // The action is rebuilt when d(i) or h(context) is true, or when the slot holds
            // G.l_2.a. BrowserTab receives i, not item.
            if (has | hasContent || rememberedValue == G.l_2.a) {
                rememberedValue = new BrowserTab(i, context, state, callback);
                composer.g0(rememberedValue);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.q(false);
            D.q_2.b(itemTitle, action, null, false, null, null, composer, 6);
            i = item;
        }
        return kotlin.Unit.INSTANCE;
    }
}
