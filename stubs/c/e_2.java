/* Stand-in for androidx.activity.compose.ManagedActivityResultLauncher: a holder whose launcher
 * is set once registered. */
package c;

public final class e_2 {
    public final Holder a = new Holder();

    /** ActivityResultLauncherHolder */
    public static final class Holder {
        public e.e_2 a;
    }
}
