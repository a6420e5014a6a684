/* Stand-in for androidx.work.WorkRequest.Builder: c is the WorkSpec being built. */
package w1;

public abstract class B_2 {
    public final WorkSpec c;

    protected B_2(WorkSpec spec) {
        this.c = spec;
    }

    /** getThisObject */
    public B_2 c() {
        return this;
    }
}
