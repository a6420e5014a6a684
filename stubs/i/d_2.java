/* Stand-in for SafeIterableMap.IteratorWithAdditions; compile-only. */
package i;

public final class d_2 extends b_2 {
    public d_2(f map) {
        super(map);
    }
}
