/* Stand-in for androidx.work.impl.utils.futures.SettableFuture: j = set, k = setException. */
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import H1.i_2;

public final class SettableFuture extends CompletableFuture implements i_2 {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
