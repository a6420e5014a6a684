/* Stand-in for kotlin.collections.ArraysKt (R8 name): i0 = asList. */
package W1;

import java.util.List;

public final class l_2 {
    public static List i0(Object[] items) {
        return collections.ArrayUtils.listOf(items);
    }
}
