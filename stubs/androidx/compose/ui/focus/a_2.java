/* Stand-in for Jetpack Compose: the focusRequester modifier. */
package androidx.compose.ui.focus;

public final class a_2 {
    public static S.p_2 a(Object modifier, X.p_2 requester) {
        return S.p_2.of(modifier);
    }
}
