/*
 * The app's divider between settings sections (its only argument is a modifier, defaulted). Its body
 * was not read back; it draws nothing here.
 */
package app.ui.components;

public final class SectionDividerKt {
    public static void SectionDivider(Object modifier, androidx.compose.runtime.Composer composer, int changed, int mask) {
    }
}
