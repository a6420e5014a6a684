/* Stand-in for androidx.arch.core.internal.SafeIterableMap (entries in a LinkedHashMap); compile-only. */
package androidx.arch.core.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike the real map, iterators here fail on modification during iteration and never enter
 * mIterators.
 */
public class SafeIterableMap {
    public final LinkedHashMap entries = new LinkedHashMap();
    /** the live iterators */
    public final Map mIterators = new WeakHashMap();

    public ListIterator iterator() {
        return new ListIterator(this);
    }

    public static class ListIterator implements Iterator {
        private final Iterator entries;

        public ListIterator(SafeIterableMap map) {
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

    /** (a ListIterator here) */
    public static final class IteratorWithAdditions extends ListIterator {
        public IteratorWithAdditions(SafeIterableMap map) {
            super(map);
        }
    }
}
