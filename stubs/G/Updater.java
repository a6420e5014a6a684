/* Stand-in for Jetpack Compose: updateChangedFlags, under the name the code uses. */
package G;

public final class Updater {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
