/* Stand-in for androidx.work.ListenableWorker.Result.Success. */
package w1;

public final class n_2 {
    public n_2(g_2 outputData) {
    }
}
