/* Stand-in for androidx.work.ListenableWorker.Result.Success. */
package w1;


import androidx.work.Data;
public final class n_2 {
    public n_2(Data outputData) {
    }
}
