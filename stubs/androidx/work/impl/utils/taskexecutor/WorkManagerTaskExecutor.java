/* Stand-in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor: mBackgroundExecutor
 * is its serial executor. */
package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.SerialExecutorImpl;

public final class WorkManagerTaskExecutor {
    public final SerialExecutorImpl mBackgroundExecutor = new SerialExecutorImpl();
}
