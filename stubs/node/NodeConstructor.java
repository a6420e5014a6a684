/* Stand-in for Jetpack Compose: the layout-node constructor type, under the name the code uses. */
package node;

public interface NodeConstructor {
}
