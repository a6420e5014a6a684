/* Stand-in for androidx.work.PeriodicWorkRequest and its Builder. */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(WorkSpec spec) {
        super(spec);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            // Unlike the library, intervals under 15 minutes are not raised.
            super(new WorkSpec(workerClass.getName(), repeatIntervalTimeUnit.toMillis(repeatInterval)));
        }

        public WorkRequest build() {
            return new PeriodicWorkRequest(workSpec);
        }
    }
}
