/* Stand-in for Jetpack Compose: ContentScale.Companion; a = Crop, b = Fit. */
package p0;


import androidx.compose.ui.layout.ContentScale;
public final class i_2 {
    public static final ContentScale a = ContentScale.Companion.Crop;
    public static final ContentScale b = ContentScale.Companion.Fit;
}
