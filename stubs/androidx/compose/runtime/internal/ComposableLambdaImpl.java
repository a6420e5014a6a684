/*
 * Stand-in for Jetpack Compose: ComposableLambdaImpl, the one wrapper of a composable lambda.
 * Invoking it opens a group with its key and calls the lambda by the function type it implements
 * (Function2 (composer, changed), Function3 (scope, composer, changed)); invoke0/invoke1 call the app's
 * handlers (Function0 and Function1).
 */
package androidx.compose.runtime.internal;


import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
public class ComposableLambdaImpl implements ComposableLambda, Function2, Function3 {
    public final int key;
    public final Object lambda;

    public ComposableLambdaImpl(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return invokeInGroup(null, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invokeInGroup(scope, composer, changed);
    }

    /** Invokes the lambda with the composer and its changed flags. */
    public void invoke(Composer composer, int changed) {
        invokeInGroup(null, composer, changed);
    }

    private Object invokeInGroup(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        Object result = call(lambda, scope, c, ((Number) changed).intValue());
        c.endGroup();
        return result;
    }

    /** Calls a composable lambda with the composer; scope is its receiver (a shared one when null). */
    public static Object call(Object fn, Object scope, Object composer, int changed) {
        if (fn == null) {
            return null;
        }
        if (fn instanceof ComposableLambdaImpl) {
            return ((ComposableLambdaImpl) fn).invokeInGroup(scope, composer, changed);
        }
        if (fn instanceof Function3 && (scope != null || !(fn instanceof Function2))) {
            return ((Function3) fn).invoke(scope == null ? ScopeInstance.INSTANCE : scope, composer, changed);
        }
        return ((Function2) fn).invoke(composer, changed);
    }

    /** Runs a handler that takes nothing (onClick, onDismiss). */
    public static Object invoke0(Object fn) {
        return ((Function0) fn).invoke();
    }

    /** Runs a handler that takes a value (onValueChange, onCheckedChange). */
    public static Object invoke1(Object fn, Object value) {
        return ((Function1) fn).invoke(value);
    }
}
