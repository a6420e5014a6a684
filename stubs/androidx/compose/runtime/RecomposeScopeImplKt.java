/* Stand-in for Jetpack Compose: updateChangedFlags, under the name the code uses. */
package androidx.compose.runtime;

public final class RecomposeScopeImplKt {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
