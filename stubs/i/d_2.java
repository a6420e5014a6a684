/* Stand-in for SafeIterableMap.IteratorWithAdditions; compile-only. */
package i;


import androidx.arch.core.internal.SafeIterableMap;
public final class d_2 extends androidx.arch.core.internal.SafeIterableMap.ListIterator {
    public d_2(SafeIterableMap map) {
        super(map);
    }
}
