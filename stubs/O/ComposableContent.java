/* Stand-in for Jetpack Compose: ComposableLambda, under the name the code uses. */
package O;

public interface ComposableContent {
}
