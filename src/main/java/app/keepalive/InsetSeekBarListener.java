/*
 * Handles both inset sliders with one listener: each user drag stores the new dp value on the
 * window, updates the matching label, persists both insets and re-applies the content margins at
 * once.
 */
package app.keepalive;

import android.widget.SeekBar;
import android.widget.TextView;

/** 设置面板的两个边距滑块：用户拖动时存下 dp 并马上套到卡片上。 */
public final class InsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FloatingWindow window;
    public final SeekBar statusSeek;
    public final TextView statusLabel;
    public final TextView bottomLabel;

    public InsetSeekBarListener(FloatingWindow window, SeekBar statusSeek, TextView statusLabel, TextView bottomLabel) {
        this.window = window;
        this.statusSeek = statusSeek;
        this.statusLabel = statusLabel;
        this.bottomLabel = bottomLabel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 代码里 setProgress（重置默认）不算改动
        if (!fromUser) return;
        // Any bar other than statusSeek is treated as the bottom slider, so this listener must
        // only be attached to these two bars.
        if (seekBar == statusSeek) {
            window.safeTopDp = progress;
            statusLabel.setText("状态栏边距：" + progress + " dp");
        } else {
            window.safeBottomDp = progress;
            bottomLabel.setText("底部按钮边距：" + progress + " dp");
        }
        // The value is persisted before the margins are applied, so what is shown always matches
        // what was saved.
        window.saveSafeArea();
        window.applyContentMargins();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
