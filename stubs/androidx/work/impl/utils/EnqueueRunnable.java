/* Stand-in for WorkManager's enqueue-new-work step of a unique periodic request, under the name
 * the code uses: enqueues the request. */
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
