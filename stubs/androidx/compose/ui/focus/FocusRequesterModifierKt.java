/* Stand-in for Jetpack Compose: the focusRequester modifier. */
package androidx.compose.ui.focus;

public final class FocusRequesterModifierKt {
    public static androidx.compose.ui.Modifier focusRequester(Object modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
