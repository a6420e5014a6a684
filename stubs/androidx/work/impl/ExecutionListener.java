/* Stand-in for androidx.work.impl.ExecutionListener; compile-only. */
package androidx.work.impl;

public interface ExecutionListener {
    void onExecuted(androidx.work.impl.model.WorkGenerationalId id, boolean needsReschedule);
}
