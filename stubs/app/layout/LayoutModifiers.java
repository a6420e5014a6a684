/* Stand-in for Jetpack Compose: windowInsetsPadding and Spacer, under the names the code uses. */
package app.layout;

public final class LayoutModifiers {
    public static androidx.compose.ui.Modifier windowPadding(Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }

    public static void spacer(androidx.compose.runtime.Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }
}
