/*
 * The app's divider between settings sections (its only argument is a modifier, defaulted). It draws
 * nothing.
 */
package app.ui.components;

public final class SectionDividerKt {
    public static void SectionDivider(Object modifier, androidx.compose.runtime.Composer composer, int changed, int mask) {
    }
}
