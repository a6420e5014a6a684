/* Stand-in for androidx.work.WorkRequest: the WorkSpec a request runs, and its Builder. */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    public final WorkSpec workSpec;

    protected WorkRequest(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    /** workSpec is the WorkSpec being built. */
    public abstract static class Builder {
        public final WorkSpec workSpec;

        protected Builder(WorkSpec workSpec) {
            this.workSpec = workSpec;
        }

        /** the builder as its own type */
        public Builder getThisObject() {
            return this;
        }
    }
}
