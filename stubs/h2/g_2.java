/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function4 (method g). */
public interface g_2 {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
