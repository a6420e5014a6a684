/* Stand-in for androidx.work.impl.model.WorkSpec: what a request runs, how often, under which constraints. */
package w1;

import java.util.UUID;

public final class WorkSpec {
    public final String id = UUID.randomUUID().toString();
    public final String workerClassName;
    public final long intervalMillis;
    /** the constraints */
    public d_2 j = d_2.NONE;

    public WorkSpec(String workerClassName, long intervalMillis) {
        this.workerClassName = workerClassName;
        this.intervalMillis = intervalMillis;
    }
}
