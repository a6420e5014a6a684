/* Stand-in for Jetpack Compose: FontWeight, under the name the code uses. */
package text;

public final class FontWeight {
    public static final FontWeight Bold = new FontWeight();
}
