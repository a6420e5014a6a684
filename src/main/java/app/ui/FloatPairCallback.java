/*
 * Callback that writes a new Float into one state and then pushes both stored values to the
 * activity as a safe area. The mode decides which argument of setSafeArea the updated state feeds.
 */
package app.ui;

import com.example.cg8.MainActivity;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class FloatPairCallback implements Function1 {
    public final int flag;
    public final MainActivity activity;
    public final MutableState first;
    public final MutableState second;

    public FloatPairCallback(MainActivity activity, MutableState first, MutableState second, int mode) {
        this.flag = mode;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (flag) {
            case 0:
                // The value must be a Float or the cast throws.
                Float result = (Float) value;
                result.floatValue();
                // The new value is stored before it is read back, so first.getValue() returns the
                // value just set.
                first.setValue(result);
                float top = ((Number) first.getValue()).floatValue();
                float bottom = ((Number) second.getValue()).floatValue();
                // In mode 0, first holds the top inset and second the bottom. Casting to int drops
                // the fraction: 23.7 becomes 23.
                activity.setSafeArea((int) top, (int) bottom);
                return kotlin.Unit.INSTANCE;
            default:
                Float result2 = (Float) value;
                result2.floatValue();
                first.setValue(result2);
                float bottomDp = ((Number) first.getValue()).floatValue();
                float topDp = ((Number) second.getValue()).floatValue();
                // In every other mode the roles swap: first is the bottom inset and second the
                // top, so the arguments are passed in reverse.
                activity.setSafeArea((int) topDp, (int) bottomDp);
                return kotlin.Unit.INSTANCE;
        }
    }
}
