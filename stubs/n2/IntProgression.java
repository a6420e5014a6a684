/* Stand-in for kotlin.ranges.IntProgression. */
package n2;

public class IntProgression {
    public final int last;
    public final int step;

    public IntProgression(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.step = step;
        // the last value reached from start in steps of step, not past end
        if (step > 0) {
            this.last = start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        } else {
            this.last = start <= end ? end : end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
        }
    }
}
