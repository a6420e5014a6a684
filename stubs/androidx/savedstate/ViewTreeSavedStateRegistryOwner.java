/* Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner: the owner kept as a view tag,
 * found on the view or a parent. */
package androidx.savedstate;

import android.view.View;

public final class ViewTreeSavedStateRegistryOwner {
    /** tag of the saved-state-registry owner, as the activities write it */
    public static final int SAVED_STATE_REGISTRY_OWNER_TAG = 0x7f070061;

    public static Object get(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(SAVED_STATE_REGISTRY_OWNER_TAG);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
