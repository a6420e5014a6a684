/* Stand-in for Jetpack Compose: verticalScroll, under the name the code uses. */
package androidx.compose.foundation;

public final class ScrollKt {
    public static androidx.compose.ui.Modifier verticalScroll(Object modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.ui.Modifier.of(modifier);
    }

    public static androidx.compose.ui.Modifier horizontalScroll(Object modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.ui.Modifier.of(modifier);
    }

    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return new androidx.compose.foundation.ScrollState();
    }
}
