/* Stand-in for androidx.work.impl.utils.futures.SettableFuture: a future completed by set or setException. */
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import H1.i_2;

public final class SettableFuture extends CompletableFuture implements i_2 {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
