/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package node;


import androidx.compose.ui.node.ComposeUiNode;
public final class ComposeUiNodeSetters {
    public static final androidx.compose.ui.node.NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
    public static final androidx.compose.ui.node.NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
    public static final androidx.compose.ui.node.NodeSetter setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
    public static final androidx.compose.ui.node.NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
    public static final androidx.compose.ui.node.NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
}
