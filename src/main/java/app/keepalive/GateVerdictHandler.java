/*
 * Handles two kinds of result for a KeepAliveService. A result count above zero broadcasts the
 * MSG_ADDED intent, limited to this app's package. An ok UpdateStatus with a maintenance,
 * force_update or blocked action, or a forced update, starts GateBlockActivity with that action
 * plus a title and content. It then marks the service as not running and stops it. Every other
 * status is ignored.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.AppLog;
import com.example.cg8.GateBlockActivity;
import com.example.cg8.KeepAliveService;

// 新增消息时发送 MSG_ADDED 广播；收到维护/强制更新/封禁判定时打开闸门页并停止服务
public final class GateVerdictHandler implements ResultCallback, UpdateStatusListener {
    public final KeepAliveService service;

    public GateVerdictHandler(KeepAliveService service) {
        this.service = service;
    }

    @Override
    public void onResult(String action, int count) {
        boolean running = KeepAliveService.running;
        Context context = this.service;
        // A count of zero or less sends nothing, so receivers hear only about actual additions.
        if (count > 0) {
            context.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(context.getPackageName()));
        }
    }

    @Override
    public void onEvent(UpdateStatus info) {
        KeepAliveService service = this.service;
        boolean running = KeepAliveService.running;
        if (info != null && info.ok) {
            String action = info.action;
            // A null action becomes up_to_date, which matches no gate case below, so nothing
            // happens.
            if (action == null) {
                action = "up_to_date";
            }
            // An update action opens the gate only when info.forced is set. An unforced update has
            // no effect here.
            if ("maintenance".equals(action) || "force_update".equals(action) || "blocked".equals(action)
                    || "update".equals(action) && info.forced) {
                Log.w("KeepAlive", "sse gate verdict: " + action + " -> open gate page + stop service");
                boolean maintenance = "maintenance".equals(action);
                String title = "";
                String content;
                // For maintenance, title ends as maintenanceTitle and content as
                // maintenanceContent, each empty when null; title serves as a temporary while
                // content is filled. force_update puts updateContent, or an empty string, in
                // content and keeps title empty. blocked and forced update send both empty.
                if (maintenance) {
                    String maintenanceTitle = info.maintenanceTitle;
                    if (maintenanceTitle == null) {
                        maintenanceTitle = "";
                    }
                    String maintenanceContent = info.maintenanceContent;
                    if (maintenanceContent != null) {
                        title = maintenanceContent;
                    }
                    content = title;
                    title = maintenanceTitle;
                } else if ("force_update".equals(action)) {
                    content = info.updateContent;
                    if (content == null) {
                        content = "";
                    }
                } else {
                    content = "";
                }
                // A failure to start the page is only logged, so the service is still stopped
                // below.
                try {
                    service.startActivity(new Intent(service, GateBlockActivity.class).putExtra("gate_action", action)
                            .putExtra("gate_title", title).putExtra("gate_content", content).addFlags(268468224));
                } catch (Throwable e) {
                    AppLog.logFailure("sse gate page start failed: ", "KeepAlive", e);
                }
                try {
                    // running is cleared before stopSelf, so readers of KeepAliveService.running
                    // see the stop even if stopSelf throws; that throwable is swallowed.
                    KeepAliveService.running = false;
                    service.stopSelf();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
