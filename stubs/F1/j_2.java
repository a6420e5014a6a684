/* Stand-in for androidx.work.impl.model.WorkGenerationalId; compile-only. */
package F1;

public final class j_2 {
    public final String a;

    public j_2(String workSpecId) {
        this.a = workSpecId;
    }
}
