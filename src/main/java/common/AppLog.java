package common;

import android.util.Log;

/**
 * The app's small log and text helpers: a failure line, a built-up status line, and a number
 * wrapped in text.
 */
public final class AppLog {
    /** Logs {@code msg + t} as a warning under tag. */
    public static void logFailure(String msg, String tag, Throwable t) {
        Log.w(tag, msg + t);
    }

    /** Appends tail to the builder and logs the line as info under tag. */
    public static void appendAndLog(StringBuilder sb, String tail, String tag) {
        Log.i(tag, sb.append(tail).toString());
    }

    /** prefix + n + suffix, e.g. (3, "[", "条] ") gives "[3条] ". */
    public static String wrap(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
}
