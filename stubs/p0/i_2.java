/* Stand-in for Jetpack Compose: ContentScale.Companion; a = Crop, b = Fit. */
package p0;

public final class i_2 {
    public static final I_2 a = I_2.Companion.Crop;
    public static final I_2 b = I_2.Companion.Fit;
}
