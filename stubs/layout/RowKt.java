/* Stand-in for Jetpack Compose: RowScope.weight, under the name the code uses (hands the modifier back). */
package layout;

public final class RowKt {
    public static androidx.compose.ui.Modifier textModifier(Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
