/* Stand-in for Jetpack Compose material3: DropdownMenuItem, under the name the code uses (D.q_2.b records it). */
package D;


import androidx.compose.material3.AndroidMenu_androidKt;
public final class MenuItemKt {
    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, boolean enabled, Object colors,
            Object padding, androidx.compose.runtime.Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, enabled, colors, padding, composer, changed);
    }
}
