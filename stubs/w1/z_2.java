/* Stand-in for androidx.work.PeriodicWorkRequest. */
package w1;

public final class z_2 {
    public final WorkSpec spec;

    public z_2(WorkSpec spec) {
        this.spec = spec;
    }
}
