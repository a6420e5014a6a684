/* Stand-in for kotlinx.coroutines.CoroutineScope (a marker here). */
package r2;

public interface w_2 {
}
