/* Stand-in for Jetpack Compose: CompositionLocalMap (R8 name). */
package G;

public interface m0_2 {
}
