/* Stand-in for Jetpack Compose material3: TextButton (g) and HorizontalDivider (c). */
package D;

public final class k0_2 {
    /** TextButton: mask bit 2 set means enabled was left to its default, true. */
    public static void g(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.button("button", onClick, (mask & 4) != 0 || enabled, content, androidx.compose.foundation.layout.ScopeInstance.INSTANCE);
    }

    public static void c(Object modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed) {
    }
}
