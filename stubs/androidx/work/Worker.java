/* Stand-in for androidx.work.Worker: f() is doWork; whoever runs the worker puts the result in h. */
package androidx.work;

import android.content.Context;

public abstract class Worker {
    /** the application context */
    public final Context d;
    /** the result future */
    public final H1.k_2 h = new H1.k_2();

    public Worker(Context context, WorkerParameters params) {
        this.d = context;
    }

    public abstract w1.n_2 f();
}
