/* Stand-in for kotlin.collections.CollectionsKt (R8 name): M = collectionSizeOrDefault(10). */
package W1;

import java.util.Collection;

public final class o_2 {
    public static int M(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
