/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function2 under another name. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
    Object invoke(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
