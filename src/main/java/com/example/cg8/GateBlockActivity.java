/*
 * Shows a full-screen block page chosen by the "gate_action" extra: "force_update", "blocked", or
 * maintenance for any other or missing value. It can show over the lock screen, and back is
 * swallowed both by the empty onBackPressed and, on API 33 and later, by a registered back
 * callback. The action button's behavior comes from GateButtonListener with a mode per page.
 * exitProcess clears BootGate's stored check, stops KeepAliveService, finishes every activity in
 * the affinity and kills the process.
 */
package com.example.cg8;

import common.AppLog;

import app.keepalive.ScreenWakeUtil;
import app.keepalive.BootGate;
import app.keepalive.GateBackCallback;
import app.keepalive.GateButtonListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * 启动门槛拦截页：维护 / 强制更新 / 封禁 三种页面，由 intent 的 gate_action 决定。
 */
public class GateBlockActivity extends Activity {

    /**
     * 退出程序：清除门槛状态、停止保活服务、结束全部 task 并杀掉进程。
     */
    public final void exitProcess() {
        // Each step has its own catch, so killProcess runs even if an earlier step throws.
        try {
            // Clears BootGate's last-check time and stored decision.
            BootGate.lastCheckMillis = 0L;
            BootGate.decision = null;

            // The running flag is cleared before the stop request is sent.
            KeepAliveService.running = false;
            try {
                Intent si = new Intent(this, KeepAliveService.class);
                stopService(si);
            } catch (Throwable ignored) { }
        } catch (Throwable ignored) { }
        try { finishAffinity(); } catch (Throwable ignored) { }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Falls back to maintenance when the extra is missing.
     */
    public String gateAction = "maintenance";

    public static final int GATE_MODE = 0;

    // 拦截页不允许返回
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent boot = getIntent();

        // API 27 and later use ScreenWakeUtil, which also turns the screen on; older versions only
        // add FLAG_SHOW_WHEN_LOCKED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ScreenWakeUtil.showWhenLocked(this);
            ScreenWakeUtil.turnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        setContentView(R.layout.activity_gate_block);

        // On API 33 and later this callback takes the back gesture, because onBackPressed is not
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new GateBackCallback());
        }

        // A null intent and a missing extra both end up as "maintenance".
        String action;
        if (boot == null) action = "maintenance";
        else action = boot.getStringExtra("gate_action");
        gateAction = action;
        if (gateAction == null) gateAction = "maintenance";

        String title;
        if (boot == null) title = "";
        else title = boot.getStringExtra("gate_title");
        String content;
        if (boot == null) content = "";
        else content = boot.getStringExtra("gate_content");

        TextView tvTitle = findViewById(R.id.gate_title);
        TextView tvContent = findViewById(R.id.gate_content);
        Button btnAction = findViewById(R.id.gate_btn_action);

        // Force update always takes its title from resources and ignores "gate_title"; content
        // comes from the trimmed extra, or the default when blank.
        if ("force_update".equals(gateAction)) {
            tvTitle.setText(getString(R.string.gate_force_update_title));
            tvContent.setText((content == null || content.trim().isEmpty()) ? getString(R.string.gate_force_update_content) : content.trim());
            btnAction.setText(R.string.gate_force_update_btn);
            btnAction.setOnClickListener(new GateButtonListener(this, 0));
        } else if ("blocked".equals(gateAction)) {
            tvTitle.setText(R.string.gate_blocked_title);
            tvContent.setText(R.string.gate_blocked_content);
            btnAction.setText(R.string.gate_btn_exit);
            btnAction.setOnClickListener(new GateButtonListener(this, 1));
        } else {
            // Maintenance uses the trimmed title and content extras, each falling back to a
            // resource string when null or blank.
            tvTitle.setText((title == null || title.trim().isEmpty()) ? getString(R.string.gate_maintenance_title) : title.trim());
            tvContent.setText((content == null || content.trim().isEmpty()) ? getString(R.string.gate_maintenance_content) : content.trim());
            btnAction.setText(R.string.gate_btn_exit);
            btnAction.setOnClickListener(new GateButtonListener(this, 2));
        }
        AppLog.appendAndLog(new StringBuilder("gate block page: action="), gateAction, "KeepAlive");
    }

    // 拦截页已在时再次启动，直接忽略。
    @Override
    public final void onNewIntent(Intent intent) {
        // Does not call setIntent or rebuild the views, so the page keeps its first action.
        super.onNewIntent(intent);
    }

}
