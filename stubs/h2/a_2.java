/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function0 (method a); also the two Action names, so a value passes every cast between them. */
public interface a_2 extends kotlin.jvm.functions.Function0 {
    default Object invoke() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return invoke();
    }
}
