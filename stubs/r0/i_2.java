/* Stand-in for Jetpack Compose: ComposeUiNode.Companion; b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash. */
package r0;


import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
public final class i_2 {
    public static final NodeConstructor b = new NodeConstructor();
    public static final NodeSetter c = new NodeSetter();
    public static final NodeSetter d = new NodeSetter();
    public static final NodeSetter e = new NodeSetter();
    public static final NodeSetter f = new NodeSetter();
}
