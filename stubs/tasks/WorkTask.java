/* Stand-in for WorkManager's enqueue-new-work step of a unique periodic request, under the name
 * the code uses: enqueues the request and marks the operation done. */
package tasks;

public final class WorkTask implements Runnable, h2.a_2 {
    public final w1.z_2 request;
    public final x1.p_2 workManager;
    public final callbacks.FileChooserCallback operation;

    public WorkTask(w1.z_2 request, x1.p_2 workManager, callbacks.FileChooserCallback operation, int kind) {
        this.request = request;
        this.workManager = workManager;
        this.operation = operation;
    }

    @Override
    public void run() {
        workManager.enqueue(request);
        operation.done = true;
    }

    @Override
    public Object a() {
        run();
        return V1.n_2.a;
    }
}
