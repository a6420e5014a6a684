/* Stand-in for WorkManager's enqueue-new-work step of a unique periodic request, under the name
 * the code uses: enqueues the request. */
package tasks;

public final class WorkTask implements Runnable {
    public final w1.z_2 request;
    public final x1.p_2 workManager;

    public WorkTask(w1.z_2 request, x1.p_2 workManager, callbacks.FileChooserCallback operation, int kind) {
        this.request = request;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.enqueue(request);
    }
}
