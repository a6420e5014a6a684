/* Stand-in for Jetpack Compose: the layout-node constructor (ComposeUiNode.Constructor); every constructor name is this type. */
package androidx.compose.ui.node;

public final class NodeConstructor implements node.NodeConstructor, node.ComposeUiNodeSetter, app.node.NodeFactory {
}
