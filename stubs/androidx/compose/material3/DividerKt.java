/* Stand-in for Jetpack Compose material3: HorizontalDivider (nothing to show). */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
public final class DividerKt {
    public static void HorizontalDivider(Object modifier, float thickness, long color, Composer composer, int changed) {
    }
}
