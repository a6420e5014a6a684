/* Stand-in for Jetpack Compose: ComposeUiNode; b is its Companion. */
package androidx.compose.ui.node;


import r0.i_2;
public final class ComposeUiNode {
    public static final i_2 Companion = new i_2();
}
