/* Stand-in for Jetpack Compose: ComposeUiNode.Companion, under the name the code uses. */
package node;

public final class ComposeLayoutKeys {
    public static final ComposeUiNodeSetter constructor = r0.i_2.b;
    public static final ComposeUiNodeSetterKey setMeasurePolicy = r0.i_2.e;
    public static final ComposeUiNodeSetterKey setLocalMap = r0.i_2.d;
    public static final ComposeUiNodeSetterKey setCompositeKeyHash = r0.i_2.f;
    public static final ComposeUiNodeSetterKey setModifier = r0.i_2.c;
}
