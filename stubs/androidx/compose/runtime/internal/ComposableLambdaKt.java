/*
 * Stand-in for Jetpack Compose: ComposableLambdaKt, composableLambda and rememberComposableLambda,
 * arguments in the order the code passes them (key, lambda, composer); both wrap the lambda in a
 * ComposableLambdaImpl.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    public static ComposableLambdaImpl composableLambda(int key, Object lambda, Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object lambda, Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }
}
