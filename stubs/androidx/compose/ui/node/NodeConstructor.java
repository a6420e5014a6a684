/*
 * Stand-in for Jetpack Compose: the type of ComposeUiNode.Companion.Constructor (in Compose a
 * function that makes a layout node). Not a library class name: nothing is laid out here, so the
 * constructor is only a marker handed to Composer.createNode.
 */
package androidx.compose.ui.node;

public final class NodeConstructor {
}
