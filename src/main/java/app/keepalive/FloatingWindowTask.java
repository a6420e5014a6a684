/*
 * Carries out one FloatingWindow action chosen by kind, either posted as a Runnable or set as a
 * click listener. Each case reads and writes flags on the shared window, such as pageLoaded,
 * needsReload and suppressed, and calls its methods.
 */
package app.keepalive;

import android.view.View;
import android.widget.Toast;

/**
 * FloatingWindow 的延时/投递任务，按 kind：0 加载超时，1 提示到时，2 卡片操作层，3 密码输入层，4 选图前藏起卡片，
 * 5 长按展开中的球（打开 App），6 点按展开中的球（收起），7 选图后放回卡片，8 按压缩放回弹，9 网络恢复后重载，
 * 10 关闭动画结束后销毁网页，其它：输入被过滤的提示。2、3 也用作点击。
 */
public final class FloatingWindowTask implements Runnable, View.OnClickListener {
    public final FloatingWindow window;
    public final int kind;

    public FloatingWindowTask(FloatingWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Clicking does the same thing as running the task, so one instance can serve as both
        // listener and posted task.
        run();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Drops the window's reference to this timeout before anything else runs.
                window.timeoutTask = null;
                if (!window.pageLoaded && window.webView != null) {
                    window.webView.stopLoading();
                    // Case 9 checks this flag before it calls resume.
                    window.needsReload = true;
                    window.showNotice("加载超时，点此重试");
                }
                break;
            case 1:
                window.removeTip();
                break;
            case 2:
                window.showActionMenu();
                break;
            case 3:
                window.removeActionMenu();
                window.showPasswordDialog();
                break;
            case 4:
                // Hides only an attached root; suppressed tells case 7 to bring the card back.
                if (window.rootAttached) {
                    window.suppressed = true;
                    window.removeRoot();
                }
                break;
            case 5:
                // 这次按压到此为止，松手不再当点按
                window.longPressed = true;
                new FloatingClickListener(window, 4).onClick(window.icon);
                break;
            case 6:
                window.close();
                break;
            case 7:
                // Shows the card only if case 4 hid it.
                if (window.suppressed) window.showCard();
                break;
            case 8:
                // Returns the icon to scale 1 over 90 ms; skipped when icon is null.
                if (window.icon != null) window.icon.animate().scaleX(1f).scaleY(1f).setDuration(90L).start();
                break;
            case 9:
                if (window.needsReload && window.webShown) window.resume();
                break;
            case 10:
                // Clears load state so that the next page starts fresh.
                window.destroyWebView();
                window.pendingUrl = null;
                window.pageLoaded = false;
                window.needsReload = false;
                window.setCollapsed(true);
                break;
            default:
                // Runs for every kind outside 0 to 10, negative values included.
                Toast.makeText(window.service, "只能输入英文字母、数字和符号", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
