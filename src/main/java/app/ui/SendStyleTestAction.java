/*
 * A click handler that reads the style at click time and passes it, together with the delay,
 * stack, banner and image states themselves, to SettingsKt.sendStyleTest.
 */
package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import components.SettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Send test": one style-test notification in the chosen style (see SettingsKt.sendStyleTest). */
public final class SendStyleTestAction implements Function0 {
    public final MutableState style, delay, stack, banner, image;
    public final Context context;

    public SendStyleTestAction(MutableState style, Context context, MutableState delay, MutableState stack, MutableState banner, MutableState image) {
        this.style = style;
        this.context = context;
        this.delay = delay;
        this.stack = stack;
        this.banner = banner;
        this.image = image;
    }

    @Override
    public final Object invoke() {
        // The style state must hold a Number, or the cast throws.
        SettingsKt.sendStyleTest(context, delay, stack, banner, image, ((Number) style.getValue()).intValue());
        return Unit.INSTANCE;
    }
}
