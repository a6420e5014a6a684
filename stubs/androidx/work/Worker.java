/* Stand-in for androidx.work.Worker: f() is doWork; whoever runs the worker puts the result in h. */
package androidx.work;

import android.content.Context;

public abstract class Worker {
    /** the application context */
    public final Context mAppContext;
    /** the result future */
    public final androidx.work.impl.utils.futures.SettableFuture mFuture = new androidx.work.impl.utils.futures.SettableFuture();

    public Worker(Context context, WorkerParameters params) {
        this.mAppContext = context;
    }

    public abstract w1.n_2 doWork();
}
