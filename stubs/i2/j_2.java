/* Stand-in for kotlin.jvm.internal.Lambda: the base of a function object of known arity. */
package i2;

public abstract class j_2 {
    public j_2(int arity) {
    }
}
