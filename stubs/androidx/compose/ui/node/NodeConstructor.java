/* Stand-in for Jetpack Compose: the layout-node constructor (ComposeUiNode.Constructor); every constructor name is this type. */
package androidx.compose.ui.node;

public final class NodeConstructor implements androidx.compose.ui.node.NodeConstructor, androidx.compose.ui.node.NodeConstructor, androidx.compose.ui.node.NodeConstructor {
}
