/* Stand-in for androidx.work.impl.model.WorkSpecKt (WorkSpec.kt's functions): generationalId. */
package androidx.work.impl.model;

public final class WorkSpecKt {
    public static WorkGenerationalId generationalId(WorkSpec workSpec) {
        return new WorkGenerationalId(workSpec.id);
    }
}
