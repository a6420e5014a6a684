/* Stand-in for kotlin.collections.CollectionsKt (R8 name): c0 = toSet. */
package W1;

import java.util.LinkedHashSet;
import java.util.Set;

public final class m_2 {
    public static Set c0(Iterable items) {
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
