/* Stand-in for Jetpack Compose: the snapshot system's global lock (b) and apply-observer list (g), under the names the code uses. */
package Q;

public final class n_2 {
    public static final Object b = new Object();
    public static Object g = new java.util.ArrayList();
}
