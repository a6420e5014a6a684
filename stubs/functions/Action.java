/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package functions;

/** Function0. */
public interface Action {
    Object invoke();
}
