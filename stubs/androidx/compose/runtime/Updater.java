/*
 * Stand-in for Jetpack Compose: Updater.set (Updater.set-impl), arguments in the order the code
 * passes them (composer, setter, value). The value goes to the composer's apply; the setter (one
 * of ComposeUiNode.Companion's) is only a marker here.
 */
package androidx.compose.runtime;

public final class Updater {
    public static void set(Composer composer, Object setter, Object value) {
        composer.apply(value);
    }
}
