/* Stand-in for kotlin.collections.ArraysKt (R8 name): i0 = asList. */
package W1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static List i0(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}
