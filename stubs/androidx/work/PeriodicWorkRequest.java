/* Stand-in for androidx.work.PeriodicWorkRequest. */
package androidx.work;


import w1.WorkSpec;
public final class PeriodicWorkRequest {
    public final WorkSpec workSpec;

    public PeriodicWorkRequest(WorkSpec spec) {
        this.workSpec = spec;
    }
}
