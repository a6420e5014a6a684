/*
 * Not a library class: R8 outlines of inlined Compose runtime code (a stretch of code R8 pulled out
 * of many inlined calls into one static method, so it has no library name), under plain names.
 */
package androidx.compose.runtime;

public final class RuntimeOutlines {
    /**
     * Updater.set(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash) after its
     * guard (a new node, or a remembered hash that differs): remembers the hash; nothing is applied here.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
    }

    /** Ends a group, starts the next replace group with key and reads its first slot. */
    public static Object rememberedValueInNextGroup(Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Sets a Boolean state. */
    public static void setBooleanValue(MutableState state, boolean value) {
        state.setValue(value);
    }
}
