package app.keepalive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** 默认/自定义两个按钮显示当前模式，自定义时才展开颜色子面板。 */
public final class ThemeToggleUpdater implements Runnable {
    public final FloatingWindow window;
    public final Button light;
    public final Button dark;
    public final LinearLayout dropPanel;

    public ThemeToggleUpdater(FloatingWindow window, Button light, Button dark, LinearLayout dropPanel) {
        this.window = window;
        this.light = light;
        this.dark = dark;
        this.dropPanel = dropPanel;
    }

    @Override
    public final void run() {
        boolean custom = window.colorMode == 1;
        light.setSelected(!custom);
        dark.setSelected(custom);
        light.setAlpha(custom ? 0.5f : 1f);
        dark.setAlpha(custom ? 1f : 0.5f);
        dropPanel.setVisibility(custom ? View.VISIBLE : View.GONE);
    }
}
