package app.ui;

import android.content.Context;

/** "Send test": one style-test notification in the chosen style (see F1.f.Q). */
public final class SessionRuleClearer implements kotlin.jvm.functions.Function0 {
    public final G.b0_2 style, delay, stack, banner, image;
    public final Context context;

    public SessionRuleClearer(G.b0_2 style, Context context, G.b0_2 delay, G.b0_2 stack, G.b0_2 banner, G.b0_2 image) {
        this.style = style;
        this.context = context;
        this.delay = delay;
        this.stack = stack;
        this.banner = banner;
        this.image = image;
    }

    @Override
    public final Object invoke() {
        F1.f.Q(context, delay, stack, banner, image, ((Number) style.getValue()).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
