/* Stand-in for androidx.arch.core.internal.SafeIterableMap; compile-only. */
package androidx.arch.core.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import i.b_2;

public class SafeIterableMap {
    public final LinkedHashMap entries = new LinkedHashMap();
    /** the live iterators */
    public final Map mIterators = new WeakHashMap();

    public b_2 iterator() {
        return new b_2(this);
    }
}
