/* Stand-in for androidx.work.impl.utils.futures.SettableFuture: j = set, k = setException. */
package H1;

import java.util.concurrent.CompletableFuture;

public final class k_2 extends CompletableFuture implements i_2 {
    public boolean j(Object value) {
        return complete(value);
    }

    public boolean k(Throwable t) {
        return completeExceptionally(t);
    }
}
