/* Stand-in for Jetpack Compose Image (f, g), WorkManager's generational id of a spec (A) and the view-tree saved-state owner lookup (B), which R8 put in one class. */
package j0;

import android.view.View;

public final class c_2 {
    /** Image(bitmap) */
    public static void g(Z.h_2 bitmap, Object modifier, Object contentScale, app.runtime.UiComposer composer, int changed, int mask) {
        composer.leaf(modifier, null, false);
    }

    /** Image(painter); a clickable image is labelled by its description */
    public static void f(Object painter, Object modifier, String contentDescription, Object contentScale, float alpha,
            app.runtime.UiComposer composer, int changed, int mask) {
        composer.leaf(modifier, contentDescription, false);
    }

    public static androidx.work.impl.model.WorkGenerationalId A(androidx.work.impl.model.WorkSpec spec) {
        return new androidx.work.impl.model.WorkGenerationalId(spec.id);
    }

    /** findViewTreeSavedStateRegistryOwner: the owner tag on the view or a parent. */
    public static Object B(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(2131165281);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
