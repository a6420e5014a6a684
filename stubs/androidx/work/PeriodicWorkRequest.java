/* Stand-in for androidx.work.PeriodicWorkRequest. */
package androidx.work;


import androidx.work.impl.model.WorkSpec;
public final class PeriodicWorkRequest {
    public final WorkSpec workSpec;

    public PeriodicWorkRequest(WorkSpec spec) {
        this.workSpec = spec;
    }
}
