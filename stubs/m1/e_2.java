/* Stand-in for InvalidationTracker.ObserverWrapper; compile-only. */
package m1;

public class e_2 {
    public void notifyByTableInvalidStatus(java.util.Set invalidatedTableIds) {
    }
}
