/* Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner: the owner kept as a view tag,
 * found on the view or a parent. */
package androidx.savedstate;

import android.view.View;

public final class ViewTreeSavedStateRegistryOwner {
    public static Object get(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(2131165281);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
