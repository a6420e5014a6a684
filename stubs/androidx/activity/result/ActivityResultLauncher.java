/* Stand-in for androidx.activity.result.ActivityResultLauncher (as the registry returns it). */
package androidx.activity.result;

public final class ActivityResultLauncher {
    public final androidx.activity.result.ActivityResultRegistry registry;
    public final String key;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    public ActivityResultLauncher(androidx.activity.result.ActivityResultRegistry registry, String key, androidx.activity.result.contract.ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
