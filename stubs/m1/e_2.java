/* Stand-in for InvalidationTracker.ObserverWrapper; compile-only. */
package m1;

public class e_2 {
    public void a(java.util.Set invalidatedTableIds) {
    }
}
