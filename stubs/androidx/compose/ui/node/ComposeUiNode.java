/*
 * Stand-in for Jetpack Compose: ComposeUiNode. Its Companion holds the node constructor and the
 * node setters that composables hand to createNode and Updater.set; nothing is laid out here, so
 * they are only markers.
 */
package androidx.compose.ui.node;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    final class Companion {
        public final NodeConstructor Constructor = new NodeConstructor();
        public final NodeSetter SetModifier = new NodeSetter();
        public final NodeSetter SetResolvedCompositionLocals = new NodeSetter();
        public final NodeSetter SetMeasurePolicy = new NodeSetter();
        public final NodeSetter SetCompositeKeyHash = new NodeSetter();
    }
}
