/* Stand-in for androidx.work.ListenableWorker: the worker's application context, and its Result
 * with the one kind the app returns, Success. */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /** the application context (getApplicationContext) */
    public final Context mAppContext;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.mAppContext = appContext;
    }

    public abstract static class Result {
        Result() {
        }

        /** Success (its output data is not kept). */
        public static final class Success extends Result {
            public Success(Data outputData) {
            }
        }
    }
}
