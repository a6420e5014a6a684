/* Stand-in for Jetpack Compose: ContentScale.Companion; a = Crop, b = Fit. */
package p0;

public final class i_2 {
    public static final I_2 a = new I_2();
    public static final I_2 b = new I_2();
}
