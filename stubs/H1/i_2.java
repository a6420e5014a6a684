/* Stand-in for com.google.common.util.concurrent.ListenableFuture. */
package H1;

import java.util.concurrent.Future;

public interface i_2 extends Future {
}
