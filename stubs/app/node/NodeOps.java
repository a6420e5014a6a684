/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package app.node;


import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.NodeConstructor;
public final class NodeOps {
    public static final NodeConstructor factory = ComposeUiNode.Companion.Constructor;
    public static final androidx.compose.ui.node.NodeSetter measurePolicySetter = ComposeUiNode.Companion.SetMeasurePolicy;
    public static final androidx.compose.ui.node.NodeSetter localsSetter = ComposeUiNode.Companion.SetResolvedCompositionLocals;
    public static final androidx.compose.ui.node.NodeSetter keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
    public static final androidx.compose.ui.node.NodeSetter modifierSetter = ComposeUiNode.Companion.SetModifier;
}
