/* Stand-in for androidx.activity.result.ActivityResultRegistry (ComponentActivity's own): keys
 * map to request codes; a launch starts the contract's intent; the result goes to the callback. */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function1;

public final class ActivityResultRegistry {
    public final Activity activity;
    /** key -> request code */
    public final LinkedHashMap keyToRc = new LinkedHashMap();
    /** keys launched and waiting for a result */
    public final ArrayList launchedKeys = new ArrayList();
    private final HashMap<Integer, Object[]> byCode = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Registers a callback (a function of the parsed result) under key. */
    public ActivityResultLauncher register(String key, ActivityResultContract contract, Function1 callback) {
        Integer code = (Integer) keyToRc.get(key);
        if (code == null) {
            code = 0x10000 + keyToRc.size();
            keyToRc.put(key, code);
        }
        byCode.put(code, new Object[]{key, contract, callback});
        return new ActivityResultLauncher(this, key, contract);
    }

    /** onLaunch, with the input image/* folded in: starts the contract's intent. */
    public void onLaunch(int requestCode, ActivityResultContract contract) {
        activity.startActivityForResult(contract.createIntent(activity, "image/*"), requestCode);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = byCode.get(requestCode);
        if (entry == null) {
            return false;
        }
        launchedKeys.remove(entry[0]);
        ((Function1) entry[2]).invoke(((ActivityResultContract) entry[1]).parseResult(resultCode, data));
        return true;
    }
}
