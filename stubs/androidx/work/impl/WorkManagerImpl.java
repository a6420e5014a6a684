/* Stand-in for androidx.work.impl.WorkManagerImpl: one per process (application); it records the periodic
 * requests enqueued (one per worker class, a new one replacing the old) and runs them on demand. */
package androidx.work.impl;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.work.PeriodicWorkRequest;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;

    public final Context mContext;
    /** the task executor */
    public final WorkManagerTaskExecutor mWorkTaskExecutor = new WorkManagerTaskExecutor();
    /** worker class name -> the periodic request that runs it */
    public final LinkedHashMap<String, PeriodicWorkRequest> periodic = new LinkedHashMap<>();

    private WorkManagerImpl(Context context) {
        this.mContext = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.mContext != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    public synchronized void enqueue(PeriodicWorkRequest request) {
        periodic.put(request.workSpec.workerClassName, request);
    }

    /** Runs every enqueued worker once, as when its period has come round; returns the results. */
    public ArrayList<Object> runEnqueued() throws Exception {
        ArrayList<Object> results = new ArrayList<>();
        for (PeriodicWorkRequest request : new ArrayList<>(periodic.values())) {
            Worker worker = (Worker) Class.forName(request.workSpec.workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(mContext, new WorkerParameters());
            try {
                worker.mFuture.set(worker.doWork());
            } catch (Throwable t) {
                worker.mFuture.setException(t);
            }
            results.add(worker.mFuture.get());
        }
        return results;
    }
}
