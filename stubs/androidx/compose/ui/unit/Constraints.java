/*
 * Stand-in for Jetpack Compose: Constraints, a value class packed in a long, and its property
 * getters as static helpers (in Compose getHasBoundedWidth-impl, getMaxWidth-impl); here
 * constraints are just the bounded maximum width.
 */
package androidx.compose.ui.unit;

public final class Constraints {
    public static boolean getHasBoundedWidth(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    public static int getMaxWidth(long constraints) {
        return (int) constraints;
    }
}
