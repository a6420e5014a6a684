/*
 * Rebuilds the custom colour when the user drags one of the four ARGB seek bars. The moved bar's
 * channel is written into the argb array shared with ColorPickerUpdater, and the four channels are
 * packed back into one int. The window then switches to custom mode, saves, repaints the swatch,
 * and refreshes the theme toggle and the tip and card colours.
 */
package app.keepalive;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/** ARGB 滑块：拖动时拼出自定义色，切到自定义模式并保存、套用。 */
public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FloatingWindow window;
    public final SeekBar[] seeks;
    public final int[] argb;
    public final TextView[] labels;
    public final String[] names;
    public final View swatch;
    public final ThemeToggleUpdater themeToggle;

    public ColorSeekListener(FloatingWindow window, SeekBar[] seeks, int[] argb, TextView[] labels, String[] names, View swatch, ThemeToggleUpdater themeToggle) {
        this.window = window;
        this.seeks = seeks;
        this.argb = argb;
        this.labels = labels;
        this.names = names;
        this.swatch = swatch;
        this.themeToggle = themeToggle;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // ColorPickerUpdater 同步滑块时不算改动
        if (!fromUser) return;
        for (int i = 0; i < 4; i++) {
            // Bars are matched by identity, so seeks, argb and labels must all be in the same A,
            // R, G, B order as in the updater.
            if (seeks[i] == seekBar) {
                argb[i] = progress;
                labels[i].setText(names[i] + "：" + progress);
            }
        }
        // Alpha goes into the top byte. For example, 255, 184, 137, 62 packs to 0xFFB8893E.
        window.customColor = (argb[0] << 24) | (argb[1] << 16) | (argb[2] << 8) | argb[3];
        // Any user change moves to mode 1, so refreshTip and the card frame start using
        // customColor.
        window.colorMode = 1;
        // Mode and colour are saved together on every step of the drag, not only on release.
        window.savePrefsColor();
        ((GradientDrawable) swatch.getBackground()).setColor(window.customColor);
        themeToggle.run();
        window.refreshTip();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
