/* Stand-in for kotlin.collections.ArraysKt.asList / listOf; W1.l_2.i0 calls it. */
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
