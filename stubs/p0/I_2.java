/* Stand-in for Jetpack Compose: ContentScale. */
package p0;

public final class I_2 {
    public static final class Companion {
        public static final I_2 Crop = new I_2();
        public static final I_2 Fit = new I_2();
    }
}
