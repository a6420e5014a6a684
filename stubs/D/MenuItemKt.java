/* Stand-in for Jetpack Compose material3: DropdownMenuItem, under the name the code uses (D.q_2.b records it). */
package D;

public final class MenuItemKt {
    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, boolean enabled, Object colors,
            Object padding, androidx.compose.runtime.Composer composer, int changed) {
        q_2.b(text, onClick, modifier, enabled, colors, padding, composer, changed);
    }
}
