/*
 * The app's divider between settings sections (its only argument is a modifier, defaulted). Its body
 * was not read back; it draws nothing here.
 */
package M1;

public final class n_2 {
    public static void a(Object modifier, androidx.compose.runtime.Composer composer, int changed, int mask) {
    }
}
