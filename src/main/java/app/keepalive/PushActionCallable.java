/*
 * Normalizes the interval text field, persists it as push_interval in the launcher prefs, writes
 * the normalized value back into the field, then returns the result of SessionActions kind 18.
 */
package app.keepalive;

import android.content.Context;

import com.example.cg8.MainActivity;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** "Push now": stores the interval field (at least 10 s) as push_interval, then asks the service to push. */
public final class PushActionCallable implements Function0 {
    public final MainActivity activity;
    public final Context context;
    public final MutableState intervalState;

    public PushActionCallable(MainActivity activity, Context context, MutableState intervalState) {
        this.activity = activity;
        this.context = context;
        this.intervalState = intervalState;
    }

    @Override
    public final Object invoke() {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.trim((String) intervalState.getValue()).toString());
        // Text that does not parse falls back to 60, and anything below 10 is raised to 10: " 5 "
        // gives 10, "abc" gives 60, "120" gives 120.
        int interval = Math.max(10, parsed != null ? parsed : 60);
        AppUtils.launcherPrefs(context).edit().putInt("push_interval", interval).apply();
        // The field is overwritten with the stored value, so the user sees the clamped number.
        intervalState.setValue(String.valueOf(interval));
        // A new SessionActions is built for each click, and its return value becomes this action's
        // result.
        return new SessionActions(activity, 18).invoke();
    }
}
