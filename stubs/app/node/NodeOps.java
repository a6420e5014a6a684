/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package app.node;

public final class NodeOps {
    public static final NodeFactory factory = r0.i_2.b;
    public static final NodeSetter measurePolicySetter = r0.i_2.e;
    public static final NodeSetter localsSetter = r0.i_2.d;
    public static final NodeSetter keyHashSetter = r0.i_2.f;
    public static final NodeSetter modifierSetter = r0.i_2.c;
}
