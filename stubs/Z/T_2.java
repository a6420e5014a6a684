/* Stand-in for Jetpack Compose: SolidColor. */
package Z;

public final class T_2 {
    public final long color;

    public T_2(long color) {
        this.color = color;
    }
}
