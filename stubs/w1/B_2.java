/* Stand-in for androidx.work.WorkRequest.Builder: c is the WorkSpec being built. */
package w1;

public abstract class B_2 {
    public final androidx.work.impl.model.WorkSpec workSpec;

    protected B_2(androidx.work.impl.model.WorkSpec spec) {
        this.workSpec = spec;
    }

    /** getThisObject */
    public androidx.work.WorkRequest.Builder getThisObject() {
        return this;
    }
}
