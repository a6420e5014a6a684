/* Stand-in for Jetpack Compose: ComposableLambda, the interface of ComposableLambdaImpl. */
package androidx.compose.runtime.internal;

public interface ComposableLambda {
}
