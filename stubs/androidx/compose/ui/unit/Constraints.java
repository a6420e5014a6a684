/* Stand-in for Jetpack Compose: Constraints helpers; here constraints are just the bounded maximum width. */
package androidx.compose.ui.unit;

public final class Constraints {
    /** hasBoundedWidth */
    public static boolean getHasBoundedWidth(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    /** maxWidth */
    public static int getMaxWidth(long constraints) {
        return (int) constraints;
    }
}
