/* Stand-in for Jetpack Compose: the focusRequester modifier (hands the modifier back). */
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class FocusRequesterModifierKt {
    public static Modifier focusRequester(Object modifier, FocusRequester requester) {
        return Modifier.of(modifier);
    }
}
