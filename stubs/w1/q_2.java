/* Stand-in for androidx.work.Logger: d() is get, a(tag, message) logs at debug level. */
package w1;

public final class q_2 {
    private static final q_2 INSTANCE = new q_2();

    public static q_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
