/* Stand-in for Jetpack Compose: ComposableLambda, under the name the code uses. */
package lambda;

public interface ComposableLambda {
}
