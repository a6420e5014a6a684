/* Stand-in for R8 outlines in one class: Compose's set-composite-key-hash (m) and remember-next (e). */
package androidx.compose.runtime;

public final class RuntimeOutlines {
    /** The body of Updater.set(SetCompositeKeyHash) after its guard: remembers the hash (nothing is applied here). */
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
    }

    /** Ends a group, starts the next with key and reads its first slot. */
    public static Object rememberedValueInNextGroup(androidx.compose.runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Sets a Boolean state. */
    public static void setBooleanValue(MutableState state, boolean value) {
        state.setValue(value);
    }
}
