/* Stand-in for androidx.activity.compose.ActivityResultLauncherHolder: the launcher, set once registered. */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityResultLauncherHolder {
    public ActivityResultLauncher launcher;
}
