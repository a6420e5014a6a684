/* Stand-in for Jetpack Compose: Composer.Empty, under the name the code uses. */
package app.runtime;


import androidx.compose.runtime.Composer;
public final class SlotValues {
    public static final Object EMPTY = Composer.Companion.Empty;
}
