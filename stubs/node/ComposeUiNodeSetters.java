/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package node;

public final class ComposeUiNodeSetters {
    public static final NodeConstructor constructor = r0.i_2.b;
    public static final NodeSetter setMeasurePolicy = r0.i_2.e;
    public static final NodeSetter setCompositionLocals = r0.i_2.d;
    public static final CompositeKeyHashSetter setCompositeKeyHash = r0.i_2.f;
    public static final NodeSetter setModifier = r0.i_2.c;
}
