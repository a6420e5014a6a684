/* Stand-in for kotlin.coroutines.Continuation. */
package Z1;

public interface c_2 {
}
