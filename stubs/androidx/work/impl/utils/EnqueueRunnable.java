/* Stand-in for the enqueue-new-work step of a unique periodic request: in WorkManager a lambda of
 * enqueueUniquelyNamedPeriodic (no name of its own) that runs androidx.work.impl.utils.EnqueueRunnable,
 * named after that class here. Enqueues the request. */
package androidx.work.impl.utils;

public final class EnqueueRunnable implements Runnable {
    public final androidx.work.PeriodicWorkRequest request;
    public final androidx.work.impl.WorkManagerImpl workManager;

    public EnqueueRunnable(androidx.work.PeriodicWorkRequest request, androidx.work.impl.WorkManagerImpl workManager, androidx.work.impl.OperationImpl operation, int kind) {
        this.request = request;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.enqueue(request);
    }
}
