/*
 * Function0 that, for kind 0, launches the ActivityResultLauncher held inside a
 * ManagedActivityResultLauncher by calling its ActivityResultRegistry directly, and for any other
 * kind returns the captured value unchanged. The launch looks up the request code registered for
 * the launcher's key, records the key as launched, then calls onLaunch. A missing registration or
 * a null inner launcher ends in IllegalStateException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function0;

public final class PickImageLauncher implements Function0 {

    public final int kind;
    public final Object value;

    public PickImageLauncher(final int kind, final Object value) {
        super();
        this.kind = kind;

        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // For any kind other than 0, the object simply supplies value.
                return value;
            }
            case 0: {
                // For kind 0, value must be a ManagedActivityResultLauncher, or the cast throws
                // ClassCastException.
                final ActivityResultLauncher launcher = ((ManagedActivityResultLauncher) value).launcher.launcher;
                kotlin.Unit result = null;
                if (launcher != null) {
                    final ActivityResultRegistry registry = launcher.registry;
                    final LinkedHashMap codes = registry.keyToRc;
                    final String key = launcher.key;
                    final Object code = codes.get(key);
                    final ActivityResultContract contract = launcher.contract;
                    // A key absent from keyToRc means no request code was registered, so the
                    // launch is refused before any state changes.
                    if (code == null) {
                        final String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                + " and input image/*. You must ensure the ActivityResultLauncher is registered before calling launch().";
                        throw new IllegalStateException(message);
                    }
                    final int requestCode = ((Number) code).intValue();
                    final ArrayList pending = registry.launchedKeys;
                    // The key is added before onLaunch and removed if onLaunch throws, so a failed
                    // launch is not left recorded among launchedKeys.
                    pending.add(key);
                    try {
                        registry.onLaunch(requestCode, contract);
                    } catch (final Exception ex) {
                        pending.remove(key);
                        throw ex;
                    }
                    result = kotlin.Unit.INSTANCE;
                }
                // result stays null only when the inner launcher was null.
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                } else {
                    return kotlin.Unit.INSTANCE;
                }
            }
        }

    }
}
