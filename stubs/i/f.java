/* Stand-in for androidx.arch.core.internal.SafeIterableMap; compile-only. */
package i;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class f {
    public final LinkedHashMap entries = new LinkedHashMap();
    /** the live iterators */
    public final Map f = new WeakHashMap();

    public b_2 iterator() {
        return new b_2(this);
    }
}
