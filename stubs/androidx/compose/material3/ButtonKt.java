/*
 * Stand-in for Jetpack Compose material3: Button and TextButton (a "button" entry labelled by its
 * content; mask bit 2 set means enabled was left to its default, true). Button is called with two
 * argument lists, with and without its elevation and border.
 */
package androidx.compose.material3;


import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.runtime.Composer;
public final class ButtonKt {
    /** Button with its elevation and border arguments. */
    public static void Button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer,
            int changed, int mask) {
        Button(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, mask);
    }

    /** TextButton (recorded as a button). */
    public static void TextButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, Composer composer, int changed, int mask) {
        Button(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, mask);
    }

    public static void Button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, Composer composer, int changed, int mask) {
        composer.button("button", onClick, (mask & 4) != 0 || enabled, content, ScopeInstance.INSTANCE);
    }
}
