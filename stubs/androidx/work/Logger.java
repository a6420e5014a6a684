/* Stand-in for androidx.work.Logger: debug(tag, message) logs at debug level. */
package androidx.work;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
