/* Stand-in for kotlin.coroutines.Continuation. */
package Z1;

public interface c_2 {
    /** Hands the finished value (or a failure made by k2.a_2.x) on. */
    void resumeWith(Object result);
}
