/* Stand-in for androidx.work.impl.WorkerWrapper; compile-only. */
package x1;

public final class u_2 {
    public w1.WorkSpec f;
}
