/* Stand-in for Jetpack Compose: Updater.set and updateChangedFlags, under the names the code uses. */
package app.runtime;


import androidx.compose.runtime.Composer;
public final class ComposeHelpers {
    public static void setValue(Composer composer, Object setter, Object value) {
        composer.apply(value);
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
