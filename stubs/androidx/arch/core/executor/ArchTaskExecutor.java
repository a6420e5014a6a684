/* Stand-in for androidx.arch.core.executor.ArchTaskExecutor; compile-only. */
package androidx.arch.core.executor;

/**
 * Its mDelegate executes nothing here.
 */
public final class ArchTaskExecutor {
    private static final ArchTaskExecutor sInstance = new ArchTaskExecutor();
    public final Object mDelegate = new Object();

    public static ArchTaskExecutor getInstance() {
        return sInstance;
    }
}
