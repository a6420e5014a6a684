/* Stand-in for Jetpack Compose: BoxScopeInstance (align hands the modifier back). */
package androidx.compose.foundation.layout;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public androidx.compose.ui.Modifier align(Object modifier, Object alignment) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
