/*
 * Loads the window's custom colour into the ARGB picker. Each channel is split into the argb array
 * that ColorSeekListener also writes, then pushed to its seek bar, its label and the swatch.
 */
package app.keepalive;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/** 按当前自定义色同步 ARGB 滑块、标签和色块。 */
public final class ColorPickerUpdater implements Runnable {
    public final FloatingWindow window;
    public final int[] argb;
    public final SeekBar[] seeks;
    public final TextView[] labels;
    public final String[] names;
    public final View swatch;

    public ColorPickerUpdater(FloatingWindow window, int[] argb, SeekBar[] seeks, TextView[] labels, String[] names, View swatch) {
        this.window = window;
        this.argb = argb;
        this.seeks = seeks;
        this.labels = labels;
        this.names = names;
        this.swatch = swatch;
    }

    @Override
    public final void run() {
        int c = window.customColor;
        for (int i = 0; i < 4; i++) {
            // Channel i comes from bit 24 - 8i, so index 0 is alpha and index 3 is blue. For
            // example, 0xFFB8893E gives 255, 184, 137, 62.
            argb[i] = (c >>> (24 - 8 * i)) & 0xFF;
            // This programmatic change reports fromUser as false, which ColorSeekListener ignores,
            // so syncing does not save anything.
            seeks[i].setProgress(argb[i]);
            labels[i].setText(names[i] + "：" + argb[i]);
        }
        ((GradientDrawable) swatch.getBackground()).setColor(c);
    }
}
