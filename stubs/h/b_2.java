/* Stand-in for androidx.arch.core.executor.ArchTaskExecutor; compile-only. */
package h;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public final Object c = new Object();

    public static b_2 H0() {
        return INSTANCE;
    }
}
