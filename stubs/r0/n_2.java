/* Stand-in for Jetpack Compose: the layout-node constructor (ComposeUiNode.Constructor); every constructor name is this type. */
package r0;

public final class n_2 implements node.NodeConstructor, node.ComposeUiNodeSetter, app.node.NodeFactory {
}
