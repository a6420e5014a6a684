package app.ui;

import android.content.Context;

/** "Send test": one style-test notification in the chosen style (see SettingsKt.sendStyleTest). */
public final class SendStyleTestAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState style, delay, stack, banner, image;
    public final Context context;

    public SendStyleTestAction(androidx.compose.runtime.MutableState style, Context context, androidx.compose.runtime.MutableState delay, androidx.compose.runtime.MutableState stack, androidx.compose.runtime.MutableState banner, androidx.compose.runtime.MutableState image) {
        this.style = style;
        this.context = context;
        this.delay = delay;
        this.stack = stack;
        this.banner = banner;
        this.image = image;
    }

    @Override
    public final Object invoke() {
        components.SettingsKt.sendStyleTest(context, delay, stack, banner, image, ((Number) style.getValue()).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
