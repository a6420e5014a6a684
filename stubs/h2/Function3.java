/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function3 under another name. */
public interface Function3 extends kotlin.jvm.functions.Function3 {
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
