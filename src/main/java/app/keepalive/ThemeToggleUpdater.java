/*
 * Keeps a two-button theme toggle in step with the window's colour mode each time it runs. The
 * active mode's button is selected and fully opaque, and the other is deselected at half alpha.
 */
package app.keepalive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** 默认/自定义两个按钮显示当前模式，自定义时才展开颜色子面板。 */
public final class ThemeToggleUpdater implements Runnable {
    public final FloatingWindow window;
    public final Button defaultButton;
    public final Button customButton;
    public final LinearLayout colorPanel;

    public ThemeToggleUpdater(FloatingWindow window, Button defaultButton, Button customButton, LinearLayout colorPanel) {
        this.window = window;
        this.defaultButton = defaultButton;
        this.customButton = customButton;
        this.colorPanel = colorPanel;
    }

    @Override
    public final void run() {
        // Only colorMode 1 counts as custom. A value of 0, or any other value, makes the default
        // button active and hides the colour panel.
        boolean custom = window.colorMode == 1;
        defaultButton.setSelected(!custom);
        customButton.setSelected(custom);
        defaultButton.setAlpha(custom ? 0.5f : 1f);
        customButton.setAlpha(custom ? 1f : 0.5f);
        colorPanel.setVisibility(custom ? View.VISIBLE : View.GONE);
    }
}
