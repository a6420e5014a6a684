/* Stand-in for SafeIterableMap.ListIterator; compile-only. */
package i;

import java.util.Iterator;
import androidx.arch.core.internal.SafeIterableMap;

public class b_2 implements Iterator {
    private final Iterator entries;

    public b_2(SafeIterableMap map) {
        this.entries = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
