/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function1 (method m); also functions.ClickHandler, so a value passes the casts between them. */
public interface c_2 extends kotlin.jvm.functions.Function1 {
    default Object invoke(Object p) {
        return invoke(p);
    }

    @Override
    default Object invoke(Object p) {
        return invoke(p);
    }
}
