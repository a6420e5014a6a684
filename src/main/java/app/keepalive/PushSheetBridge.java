/*
 * Page bridge for PushSheetActivity. closeFloatWindow, closeSheet and closeWindow all slide the
 * sheet down and close it. hideWindow only writes a log line, and pickImage has an empty body.
 */
package app.keepalive;

import android.util.Log;

import com.example.cg8.PushSheetActivity;

// 推送弹层的页面回调：hideWindow 只记日志，pickImage 不处理，其余都关闭弹层
public final class PushSheetBridge implements Listener {
    public final PushSheetActivity activity;

    public PushSheetBridge(PushSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void closeFloatWindow() {
        activity.slideDownClose();
    }

    @Override
    public final void hideWindow() {
        Log.i("KeepAlive", "push sheet bridge hideWindow");
    }

    @Override
    public final void pickImage() {
    }

    @Override
    public final void closeSheet() {
        activity.slideDownClose();
    }

    @Override
    public final void closeWindow() {
        activity.slideDownClose();
    }
}
