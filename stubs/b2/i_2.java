/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda. None of the app's suspend bodies
 * really suspend, so everything runs synchronously on the caller's thread: invoking the lambda
 * (each subclass writes l(scope, cont) as b(cont, scope).f(Unit)) runs its body to completion and
 * returns the value.
 */
package b2;

public abstract class i_2 implements Z1.c_2 {
    public i_2(int arity, Z1.c_2 completion) {
    }

    /** create: a fresh copy bound to the given continuation. */
    public abstract Z1.c_2 b(Z1.c_2 completion, Object value);

    /** invokeSuspend: the body. */
    public abstract Object f(Object result);
}
