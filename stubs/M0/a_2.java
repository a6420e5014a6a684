/* Stand-in for Jetpack Compose: Constraints helpers; here constraints are just the bounded maximum width. */
package M0;

public final class a_2 {
    /** hasBoundedWidth */
    public static boolean d(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    /** maxWidth */
    public static int h(long constraints) {
        return (int) constraints;
    }
}
