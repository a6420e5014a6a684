/* Stand-in for Jetpack Compose: ContentScale and ContentScale.Companion's Crop and Fit. */
package androidx.compose.ui.layout;

public final class ContentScale {
    public static final class Companion {
        public static final ContentScale Crop = new ContentScale();
        public static final ContentScale Fit = new ContentScale();
    }
}
