/* Stand-in for Jetpack Compose: a FontWeight, under the name the code uses. */
package app.text;

public final class TextWeight {
    public static final TextWeight emphasized = new TextWeight();
}
