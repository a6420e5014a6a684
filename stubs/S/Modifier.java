/* Stand-in for Jetpack Compose: Modifier, under the name the code uses. */
package S;

public interface Modifier {
}
