/* Stand-in for an R8 outline of Compose: the set-composite-key-hash body, under the names the code uses (updateKeyHash from util.AppLog). */
package app.log;

public final class AppLog extends androidx.compose.runtime.RuntimeOutlines {
    public static void updateNode(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(hash, composer, value, setter);
    }
}
