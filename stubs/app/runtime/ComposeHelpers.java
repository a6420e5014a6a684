/* Stand-in for Jetpack Compose: Updater.set and updateChangedFlags, under the names the code uses. */
package app.runtime;

public final class ComposeHelpers {
    public static void setValue(UiComposer composer, Object setter, Object value) {
        composer.set(value);
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
