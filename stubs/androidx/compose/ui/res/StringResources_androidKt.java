/* Stand-in for Jetpack Compose: StringResources_androidKt.stringResource, the text of a string resource from the view's context. */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

public final class StringResources_androidKt {
    public static String stringResource(int id, Composer composer) {
        return composer.string(id);
    }
}
