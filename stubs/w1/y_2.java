/* Stand-in for androidx.work.PeriodicWorkRequest.Builder. */
package w1;

import java.util.concurrent.TimeUnit;
import androidx.work.PeriodicWorkRequest;

public final class y_2 extends androidx.work.WorkRequest.Builder {
    public y_2(Class workerClass, long repeatInterval, TimeUnit unit) {
        super(new androidx.work.impl.model.WorkSpec(workerClass.getName(), unit.toMillis(repeatInterval)));
    }

    /** build */
    public Object build() {
        return new PeriodicWorkRequest(workSpec);
    }
}
