/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda. None of the app's suspend bodies
 * really suspend, so everything runs synchronously on the caller's thread: invoking the lambda
 * (each subclass writes l(scope, cont) as b(cont, scope).f(Unit)) runs its body to completion and
 * returns the value, and resuming it (resumeWith) runs f and hands the value to its completion.
 */
package b2;

public abstract class i_2 implements Z1.c_2 {
    public final int arity;
    public final Z1.c_2 completion;

    public i_2(int arity, Z1.c_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** create: a fresh copy bound to the given continuation. */
    public abstract Z1.c_2 b(Z1.c_2 completion, Object value);

    /** invokeSuspend: the body. */
    public abstract Object f(Object result);

    @Override
    public void resumeWith(Object result) {
        Object value = f(result);
        if (completion != null) {
            completion.resumeWith(value);
        }
    }
}
