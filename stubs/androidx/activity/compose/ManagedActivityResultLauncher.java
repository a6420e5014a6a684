/* Stand-in for androidx.activity.compose.ManagedActivityResultLauncher: a holder whose launcher
 * is set once registered. */
package androidx.activity.compose;

public final class ManagedActivityResultLauncher {
    public final Holder launcher = new Holder();

    /** ActivityResultLauncherHolder */
    public static final class Holder {
        public androidx.activity.result.ActivityResultLauncher launcher;
    }
}
