/* Stand-in for Jetpack Compose: the theme wrapper (MaterialTheme), under the name the code uses: composes its content. */
package N1;

public final class ColorHolderKt {
    public static void AppTheme(Object content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.internal.ComposableLambdaImpl.call(content, null, composer, 0);
    }
}
