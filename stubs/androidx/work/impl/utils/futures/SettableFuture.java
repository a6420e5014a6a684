/* Stand-in for androidx.work.impl.utils.futures.SettableFuture: a future completed by set or setException. */
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture extends CompletableFuture implements ListenableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
