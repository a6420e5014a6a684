/* Stand-in for androidx.work.Logger: debug(tag, message) logs at debug level. */
package androidx.work;


import android.util.Log;
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
