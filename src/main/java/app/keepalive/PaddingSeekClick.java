/*
 * Resets the floating window's top and bottom safe-area insets to their defaults, saves and
 * applies them, and then moves both seek bars and their labels to the resulting values.
 */
package app.keepalive;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PaddingSeekClick implements View.OnClickListener {
    public final FloatingWindow panel;
    public final SeekBar statusSeek;
    public final SeekBar bottomSeek;
    public final TextView statusLabel;
    public final TextView bottomLabel;

    public PaddingSeekClick(FloatingWindow panel, SeekBar statusSeek, SeekBar bottomSeek, TextView statusLabel, TextView bottomLabel) {
        this.panel = panel;
        this.statusSeek = statusSeek;
        this.bottomSeek = bottomSeek;
        this.statusLabel = statusLabel;
        this.bottomLabel = bottomLabel;
    }

    @Override
    public final void onClick(View v) {
        FloatingWindow panel = this.panel;
        // -1 is saved and applied before safeTopPx and safeBottomPx are read back, so the bars
        // show the values now in force.
        panel.safeTopDp = -1;
        panel.safeBottomDp = -1;
        panel.saveSafeArea();
        panel.applyContentMargins();
        // Pixels are divided by density, rounded to dp and capped at 200, so 72 px at density 3.0
        // gives 24 dp.
        statusSeek.setProgress(Math.min(200, Math.round(panel.safeTopPx() / panel.density)));
        bottomSeek.setProgress(Math.min(200, Math.round(panel.safeBottomPx() / panel.density)));
        statusLabel.setText("状态栏边距：" + statusSeek.getProgress() + " dp（默认）");
        bottomLabel.setText("底部按钮边距：" + bottomSeek.getProgress() + " dp（默认）");
    }
}
