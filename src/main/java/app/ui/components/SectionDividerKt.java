/*
 * The app's divider between settings sections (its only argument is a modifier, defaulted). It draws
 * nothing.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
public final class SectionDividerKt {
    public static void SectionDivider(Object modifier, Composer composer, int changed, int mask) {
    }
}
