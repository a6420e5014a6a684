/* Stand-in for an R8 outline of Compose: the set-composite-key-hash body, under the name the code uses. */
package helpers;

public final class AppLog {
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(hash, composer, value, setter);
    }
}
