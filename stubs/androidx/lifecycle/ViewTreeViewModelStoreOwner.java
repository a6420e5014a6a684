/* Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner: the owner kept as a view tag,
 * found on the view or its nearest parent that has one. */
package androidx.lifecycle;

import android.view.View;

public final class ViewTreeViewModelStoreOwner {
    /** tag of the view-model-store owner, as the activities write it */
    public static final int VIEW_MODEL_STORE_OWNER_TAG = 0x7f070062;

    public static Object get(View view) {
        return ViewTreeLifecycleOwner.find(view, VIEW_MODEL_STORE_OWNER_TAG);
    }
}
