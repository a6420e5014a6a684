/* Stand-in for androidx.activity.result.ActivityResultLauncher as the registry returns it: the
 * registry, key and contract it was registered with (the app's code does the launch itself). */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
