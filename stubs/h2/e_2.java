/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function2 (method l); the other Function2 names extend it, so l calls any of them. */
public interface e_2 {
    Object invoke(Object p1, Object p2);
}
