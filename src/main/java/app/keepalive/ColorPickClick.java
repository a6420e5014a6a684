/*
 * Applies a swatch click by switching the floating window to colorMode 1, storing the color at
 * full opacity, saving it, and refreshing the picker, the theme toggle and the tip.
 */
package app.keepalive;

import android.view.View;

public final class ColorPickClick implements View.OnClickListener {
    public final FloatingWindow panel;
    public final int color;
    public final ColorPickerUpdater argbUpdater;
    public final ThemeToggleUpdater themeToggle;

    public ColorPickClick(FloatingWindow panel, int color, ColorPickerUpdater argbUpdater, ThemeToggleUpdater themeToggle) {
        this.panel = panel;
        this.color = color;
        this.argbUpdater = argbUpdater;
        this.themeToggle = themeToggle;
    }

    @Override
    public final void onClick(View v) {
        FloatingWindow panel = this.panel;
        panel.colorMode = 1;
        // OR with 0xff000000 sets the alpha byte to ff whatever color held; for example 0x3366cc
        // becomes 0xff3366cc.
        panel.customColor = 0xff000000 | color;
        panel.savePrefsColor();
        argbUpdater.run();
        themeToggle.run();
        panel.refreshTip();
    }
}
