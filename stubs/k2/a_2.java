/* Stand-in for Jetpack Compose verticalScroll / rememberScrollState (E, Q) and Kotlin's Result helpers (g0, x), which R8 put in one class. */
package k2;

public final class a_2 {
    /** A failed result (kotlin.Result.Failure). */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** throwOnFailure */
    public static void g0(Object result) {
        if (result instanceof Failure) {
            Throwable t = ((Failure) result).exception;
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
    }

    /** createFailure */
    public static Object x(Throwable exception) {
        return new Failure(exception);
    }

    /** verticalScroll (nothing scrolls here). */
    public static S.p_2 E(Object modifier, Object scrollState) {
        return S.p_2.of(modifier);
    }

    /** rememberScrollState */
    public static scroll.ScrollPosition Q(app.runtime.UiComposer composer) {
        return new scroll.ScrollPosition();
    }
}
