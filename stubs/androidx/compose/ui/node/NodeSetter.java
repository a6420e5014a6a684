/* Stand-in for Jetpack Compose: a layout-node setter (ComposeUiNode.Set*); every setter name is this type. */
package androidx.compose.ui.node;

public final class NodeSetter implements androidx.compose.ui.node.NodeSetter, androidx.compose.ui.node.NodeSetter, androidx.compose.ui.node.NodeSetter, androidx.compose.ui.node.NodeSetter {
}
