/* Stand-in for androidx.work.Data; c is Data.EMPTY. */
package w1;

public final class g_2 {
    public static final g_2 c = new g_2();
}
