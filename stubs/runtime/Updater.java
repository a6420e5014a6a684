/* Stand-in for Jetpack Compose: Updater.set, mutableStateOf and updateChangedFlags. */
package runtime;

public final class Updater {
    public static void set(Composer composer, Object setter, Object value) {
        composer.set(value);
    }

    public static Object mutableStateOf(Object value, EmptyKey policy) {
        return new G.i0_2(value);
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
