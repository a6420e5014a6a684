/* Stand-in for androidx.activity.result.ActivityResultRegistry (ComponentActivity's own): keys
 * map to request codes; a launch starts the contract's intent; the result goes to the callback. */
package b;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class j_2 {
    public final Activity activity;
    /** key -> request code */
    public final LinkedHashMap b = new LinkedHashMap();
    /** keys launched and waiting for a result */
    public final ArrayList d = new ArrayList();
    private final HashMap<Integer, Object[]> byCode = new HashMap<>();

    public j_2(Activity activity) {
        this.activity = activity;
    }

    /** Registers a callback (a function of the parsed result) under key. */
    public e.e_2 register(String key, F0.a_2 contract, h2.c_2 callback) {
        Integer code = (Integer) b.get(key);
        if (code == null) {
            code = 0x10000 + b.size();
            b.put(key, code);
        }
        byCode.put(code, new Object[]{key, contract, callback});
        return new e.e_2(this, key, contract);
    }

    /** onLaunch, with the input image/* folded in: starts the contract's intent. */
    public void b(int requestCode, F0.a_2 contract) {
        activity.startActivityForResult(contract.createIntent(activity, "image/*"), requestCode);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = byCode.get(requestCode);
        if (entry == null) {
            return false;
        }
        d.remove(entry[0]);
        ((h2.c_2) entry[2]).m(((F0.a_2) entry[1]).parseResult(resultCode, data));
        return true;
    }
}
