/* Stand-in for androidx.work.impl.ExecutionListener; compile-only. */
package x1;

public interface c_2 {
    void c(F1.j_2 id, boolean needsReschedule);
}
