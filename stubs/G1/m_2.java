/* Stand-in for androidx.work.impl.utils.SerialExecutorImpl: runs each task at once, in order. */
package G1;

import java.util.concurrent.Executor;

public final class m_2 implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
