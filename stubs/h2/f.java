/* Stand-in for a Kotlin function type (kotlin.jvm.functions), under the name the code uses. */
package h2;

/** Function3 (method j); the other Function3 names extend it, so j calls any of them. */
public interface f {
    Object invoke(Object p1, Object p2, Object p3);
}
