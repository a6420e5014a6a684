/* Stand-in for androidx.work.Worker: whoever runs the worker puts doWork's result in mFuture
 * (doWork is typed as the Success the app returns). */
package androidx.work;

import android.content.Context;
import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker extends ListenableWorker {
    /** the result future */
    public final SettableFuture mFuture = new SettableFuture();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result.Success doWork();
}
