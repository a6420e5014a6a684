/* Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner: the owner kept as a view tag, found by
 * walking up the parents (find serves ViewTreeViewModelStoreOwner too). */
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

public final class ViewTreeLifecycleOwner {
    /** tag of the lifecycle owner (next to the app's two view-tree tag ids) */
    public static final int LIFECYCLE_OWNER_TAG = 0x7f07005f;

    public static Object get(View view) {
        return find(view, LIFECYCLE_OWNER_TAG);
    }

    public static void set(View view, Object owner) {
        view.setTag(LIFECYCLE_OWNER_TAG, owner);
    }

    /** The tag on view or its nearest parent view that has one. */
    public static Object find(View view, int tag) {
        while (view != null) {
            Object owner = view.getTag(tag);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
