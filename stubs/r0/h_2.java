/* Stand-in for Jetpack Compose: a layout-node setter (ComposeUiNode.Set*); every setter name is this type. */
package r0;

public final class h_2 implements node.NodeSetter, node.ComposeUiNodeSetterKey, node.CompositeKeyHashSetter, app.node.NodeSetter {
}
