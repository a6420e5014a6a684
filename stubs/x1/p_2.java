/* Stand-in for androidx.work.impl.WorkManagerImpl: one per process (application); it records the periodic
 * requests enqueued (one per worker class, a new one replacing the old) and runs them on demand. */
package x1;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class p_2 {
    private static p_2 instance;

    public final Context context;
    /** the task executor; e is its serial executor */
    public final TaskExecutor d = new TaskExecutor();
    /** worker class name -> the periodic request that runs it */
    public final LinkedHashMap<String, w1.z_2> periodic = new LinkedHashMap<>();

    private p_2(Context context) {
        this.context = context;
    }

    /** getInstance */
    public static synchronized p_2 I(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new p_2(app);
        }
        return instance;
    }

    public synchronized void enqueue(w1.z_2 request) {
        periodic.put(request.spec.workerClassName, request);
    }

    /** Runs every enqueued worker once, as when its period has come round; returns the results. */
    public ArrayList<Object> runEnqueued() throws Exception {
        ArrayList<Object> results = new ArrayList<>();
        for (w1.z_2 request : new ArrayList<>(periodic.values())) {
            Worker worker = (Worker) Class.forName(request.spec.workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, new WorkerParameters());
            try {
                worker.h.j(worker.f());
            } catch (Throwable t) {
                worker.h.k(t);
            }
            results.add(worker.h.get());
        }
        return results;
    }

    public static final class TaskExecutor {
        public final G1.m_2 e = new G1.m_2();
    }
}
