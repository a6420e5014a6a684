/* Stand-in for Jetpack Compose material3: Text (records the text). */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
/**
 * Ignores every styling argument, which Compose's Text uses to draw.
 */
public final class TextKt {
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        composer.leaf(modifier, text, true);
    }
}
