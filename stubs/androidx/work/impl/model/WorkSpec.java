/* Stand-in for androidx.work.impl.model.WorkSpec: what a request runs, how often, under which constraints. */
package androidx.work.impl.model;

import java.util.UUID;
import androidx.work.Constraints;

public final class WorkSpec {
    public final String id = UUID.randomUUID().toString();
    public final String workerClassName;
    public final long intervalDuration;
    /** the constraints */
    public Constraints constraints = Constraints.NONE;

    public WorkSpec(String workerClassName, long intervalMillis) {
        this.workerClassName = workerClassName;
        this.intervalDuration = intervalMillis;
    }
}
