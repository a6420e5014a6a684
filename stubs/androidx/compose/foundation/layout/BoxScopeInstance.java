/* Stand-in for Jetpack Compose: BoxScopeInstance (align hands the modifier back). */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public Modifier align(Object modifier, Object alignment) {
        return Modifier.of(modifier);
    }
}
