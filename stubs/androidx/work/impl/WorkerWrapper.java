/* Stand-in for androidx.work.impl.WorkerWrapper; compile-only. */
package androidx.work.impl;

public final class WorkerWrapper {
    public androidx.work.impl.model.WorkSpec mWorkSpec;
}
