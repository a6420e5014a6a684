/* Stand-in for androidx.work.impl.model.WorkGenerationalId; compile-only. */
package androidx.work.impl.model;

public final class WorkGenerationalId {
    public final String workSpecId;

    public WorkGenerationalId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
