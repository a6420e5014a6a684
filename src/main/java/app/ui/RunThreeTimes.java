package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class RunThreeTimes implements Function0 {
    public final Context context;
    public final MutableState first, second, third, fourth;

    public RunThreeTimes(final Context context, final MutableState first, final MutableState second, final MutableState third, final MutableState fourth) {
        super();
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Runs SettingsKt.sendStyleTest for indexes 0, 1 and 2 in order with the same context and states. Only the
        // index differs between calls.
        for (int i = 0; i < 3; ++i) {
            components.SettingsKt.sendStyleTest(this.context, first, second, third, fourth, i);
        }

        return kotlin.Unit.INSTANCE;
    }
}
