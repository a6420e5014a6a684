/* Stand-in for kotlin.collections.EmptySet (R8 name). */
package W1;

import java.util.Collections;
import java.util.Set;

public final class w_2 {
    public static final Set d = Collections.emptySet();
}
