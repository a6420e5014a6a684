/* Stand-in for Jetpack Compose: Spacer, under the name the code uses. */
package layout;

public final class BoxKt {
    public static void Spacer(androidx.compose.runtime.Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }
}
