/* Stand-in for androidx.work.impl.utils.SerialExecutorImpl: runs each task at once, in order. */
package androidx.work.impl.utils;

import java.util.concurrent.Executor;

public final class SerialExecutorImpl implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
