/* Stand-in for Jetpack Compose: a layout-node setter type, under the name the code uses. */
package node;

public interface CompositeKeyHashSetter {
}
