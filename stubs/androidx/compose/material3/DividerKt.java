/* Stand-in for Jetpack Compose material3: HorizontalDivider (nothing to show). */
package androidx.compose.material3;

public final class DividerKt {
    public static void HorizontalDivider(Object modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed) {
    }
}
