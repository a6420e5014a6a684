/* Stand-in for Jetpack Compose: State (R8 name). */
package G;

public interface P0_2 {
    Object getValue();
}
