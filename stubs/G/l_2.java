/* Stand-in for Jetpack Compose: Composer.Companion; a is the Empty marker every Empty name holds. */
package G;


import androidx.compose.runtime.StructuralEqualityPolicy;
public final class l_2 {
    public static final StructuralEqualityPolicy a = new StructuralEqualityPolicy();
}
