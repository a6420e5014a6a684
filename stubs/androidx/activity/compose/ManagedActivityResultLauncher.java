/* Stand-in for androidx.activity.compose.ManagedActivityResultLauncher: a holder whose launcher
 * is set once registered. */
package androidx.activity.compose;

public final class ManagedActivityResultLauncher {
    public final ActivityResultLauncherHolder launcher = new ActivityResultLauncherHolder();
}
