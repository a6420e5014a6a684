/* Stand-in for kotlin.ranges.IntRange. */
package n2;

public final class IntRange extends kotlin.ranges.IntProgression {
    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
