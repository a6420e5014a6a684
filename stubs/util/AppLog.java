/* Stand-in for R8 outlines in one class: Compose's set-composite-key-hash and remember-next. */
package util;

public class AppLog {
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(hash, composer, value, setter);
    }

    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(hash, composer, value, setter);
    }

    public static Object rememberNext(androidx.compose.runtime.Composer composer, boolean isNode, int key) {
        return androidx.compose.runtime.RuntimeOutlines.rememberedValueInNextGroup(composer, isNode, key);
    }
}
