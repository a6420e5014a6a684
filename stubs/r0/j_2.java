/* Stand-in for Jetpack Compose: ComposeUiNode; b is its Companion. */
package r0;

public final class j_2 {
    public static final i_2 b = new i_2();
}
