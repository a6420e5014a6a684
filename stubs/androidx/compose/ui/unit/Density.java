/* Stand-in for Jetpack Compose: Density (in Compose an interface), the screen's; toDp turns pixels into dp. */
package androidx.compose.ui.unit;

import android.content.res.Resources;

public final class Density {
    public final float density = Resources.getSystem().getDisplayMetrics().density;

    public float toDp(int px) {
        return px / density;
    }
}
