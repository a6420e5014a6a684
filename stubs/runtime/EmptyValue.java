/* Stand-in for Jetpack Compose: the type of Composer.Empty, under the name the code uses. */
package runtime;

public interface EmptyValue {
}
