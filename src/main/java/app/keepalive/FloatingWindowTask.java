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
        run();
    }

    @Override
    public final void run() {
        FloatingWindow w = window;
        switch (kind) {
            case 0:
                w.timeoutTask = null;
                if (!w.pageLoaded && w.webView != null) {
                    w.webView.stopLoading();
                    w.needsReload = true;
                    w.showNotice("加载超时，点此重试");
                }
                break;
            case 1:
                w.removeTip();
                break;
            case 2:
                w.showActionMenu();
                break;
            case 3:
                w.removeActionMenu();
                w.showPasswordDialog();
                break;
            case 4:
                if (w.rootAttached) {
                    w.suppressed = true;
                    w.removeRoot();
                }
                break;
            case 5:
                // 这次按压到此为止，松手不再当点按
                w.longPressed = true;
                new FloatingClickListener(w, 4).onClick(w.icon);
                break;
            case 6:
                w.close();
                break;
            case 7:
                if (w.suppressed) w.showCard();
                break;
            case 8:
                if (w.icon != null) w.icon.animate().scaleX(1f).scaleY(1f).setDuration(90L).start();
                break;
            case 9:
                if (w.needsReload && w.webShown) w.resume();
                break;
            case 10:
                w.destroyWebView();
                w.pendingUrl = null;
                w.pageLoaded = false;
                w.needsReload = false;
                w.setCollapsed(true);
                break;
            default:
                Toast.makeText(w.service, "只能输入英文字母、数字和符号", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
