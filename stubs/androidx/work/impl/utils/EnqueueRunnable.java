/* Stand-in for the enqueue-new-work step of a unique periodic request: in WorkManager a lambda of
 * enqueueUniquelyNamedPeriodic (no name of its own) that runs androidx.work.impl.utils.EnqueueRunnable,
 * named after that class here. Enqueues the request. */
package androidx.work.impl.utils;


import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
public final class EnqueueRunnable implements Runnable {
    public final PeriodicWorkRequest request;
    public final WorkManagerImpl workManager;

    public EnqueueRunnable(PeriodicWorkRequest request, WorkManagerImpl workManager, OperationImpl operation, int kind) {
        this.request = request;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.enqueue(request);
    }
}
