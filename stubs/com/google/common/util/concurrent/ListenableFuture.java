/* Stand-in for com.google.common.util.concurrent.ListenableFuture (Guava's listenablefuture), the
 * same one-method interface: Guava itself is on the test classpath only, through Robolectric,
 * and this copy comes before it there. */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
