/* Stand-in for Jetpack Compose: the type of Composer.Empty, under the name the code uses. */
package G;

public interface EmptyKey {
}
