/* Stand-in for androidx.work.impl.WorkerWrapper; compile-only. */
package androidx.work.impl;


import androidx.work.impl.model.WorkSpec;
public final class WorkerWrapper {
    public WorkSpec mWorkSpec;
}
