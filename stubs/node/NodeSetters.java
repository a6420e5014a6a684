/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package node;

public final class NodeSetters {
    public static final NodeConstructor constructor = r0.i_2.b;
    public static final NodeSetter setMeasurePolicy = r0.i_2.e;
    public static final NodeSetter setLocals = r0.i_2.d;
    public static final NodeSetter setKeyHash = r0.i_2.f;
    public static final NodeSetter setModifier = r0.i_2.c;
}
