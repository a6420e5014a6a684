/* Stand-in for Jetpack Compose: ComposableLambda, under the name the code uses. */
package androidx.compose.runtime.internal;

public interface ComposableLambda {
}
