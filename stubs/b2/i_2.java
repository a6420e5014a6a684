/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda. None of the app's suspend bodies
 * really suspend, so everything runs synchronously on the caller's thread: invoking the lambda
 * (each subclass writes l(scope, cont) as b(cont, scope).f(Unit)) runs its body to completion and
 * returns the value.
 */
package b2;

public abstract class i_2 implements kotlin.coroutines.Continuation {
    public i_2(int arity, kotlin.coroutines.Continuation completion) {
    }

    /** create: a fresh copy bound to the given continuation. */
    public abstract kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value);

    /** invokeSuspend: the body. */
    public abstract Object invokeSuspend(Object result);
}
