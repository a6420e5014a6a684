/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package functions;

/** Function1. */
public interface ClickHandler {
    Object invoke(Object p);
}
