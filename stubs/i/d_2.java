/* Stand-in for SafeIterableMap.IteratorWithAdditions; compile-only. */
package i;


import androidx.arch.core.internal.SafeIterableMap;
public final class d_2 extends b_2 {
    public d_2(SafeIterableMap map) {
        super(map);
    }
}
