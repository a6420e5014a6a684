/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package app.functions;

/** Function3 under another name. */
public interface ComposeFunction3 extends h2.f {
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default Object j(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
