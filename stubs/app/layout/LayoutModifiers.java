/* Stand-in for Jetpack Compose: windowInsetsPadding and Spacer, under the names the code uses. */
package app.layout;

public final class LayoutModifiers {
    public static S.p_2 windowPadding(Object modifier) {
        return S.p_2.of(modifier);
    }

    public static void spacer(androidx.compose.runtime.Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }
}
