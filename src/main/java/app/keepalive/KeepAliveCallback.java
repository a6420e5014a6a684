/*
 * Receives the result of a login attempt and acts on it according to the mode fixed at
 * construction. Mode 0 tells the page through JsBridge that a silent relogin worked, or opens
 * LoginActivity if it failed. The other modes drive SyncStore's static handler, retry counter and
 * flush task: success posts an ActionTask after 300 ms, and failure calls scheduleRetry.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;

import common.AppLog;

import com.example.cg8.LoginActivity;

public final class KeepAliveCallback implements LoginCallback {
    public final int mode;
    public final Context context;

    public KeepAliveCallback(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onResult(boolean success) {
        // Mode 0 handles a silent relogin, mode 1 feeds SyncStore's retry, and any other mode its
        // debounced step.
        Context ctx = context;
        switch (mode) {
            case 0: {
                if (success) {
                    JsBridge.broadcastEvent("reloginDone", "{\"ok\":true,\"silent\":true}");
                    return;
                }
                // 静默登录失败：拉起登录页
                try {
                    Intent i = new Intent(ctx, LoginActivity.class);
                    // NEW_TASK lets the activity start even when ctx is not an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } catch (Throwable e) {
                    AppLog.logFailure("requestRelogin start failed: ", "KeepAlive", e);
                }
                break;
            }
            case 1: {
                if (success) {
                    // 登录已恢复 → 重置重试计数，延迟执行任务
                    SyncStore.retryCount = 0;
                    // This post is not tracked, so each success in mode 1 queues its own
                    // ActionTask with code 1.
                    SyncStore.mainHandler.postDelayed(new ActionTask(1, ctx), 300);
                } else {
                    // 登录失败 → 进入重试
                    SyncStore.scheduleRetry(ctx);
                }
                break;
            }
            default: {
                if (success) {
                    // Only one flush is pending at a time: any queued flushTask is removed before
                    // the new one is stored and posted, so several successes within 300 ms lead to
                    // a single run.
                    if (SyncStore.flushTask != null) SyncStore.mainHandler.removeCallbacks(SyncStore.flushTask);
                    SyncStore.flushTask = new ActionTask(8, ctx);
                    SyncStore.mainHandler.postDelayed(SyncStore.flushTask, 300);
                } else {
                    SyncStore.scheduleRetry(ctx);
                }
            }
        }
    }
}
