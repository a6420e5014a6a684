/* Stand-in for Jetpack Compose: a scope modifier (weight), handed back as the companion. */
package r;


import androidx.compose.ui.Modifier;
public final class Q_2 {
    public static androidx.compose.ui.Modifier a() {
        return Modifier.Companion;
    }
}
