/*
 * Each time it runs, it starts KeepAliveService.
 */
package com.example.cg8;

import common.AppLog;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;
import androidx.work.ListenableWorker;

/**
 * 周期任务：每次执行时确保 KeepAliveService 在运行。
 */
public class KeepAliveWorker extends Worker {

    public KeepAliveWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result.Success doWork() {
        Log.i("KeepAliveWorker", "tick: ensure KeepAliveService alive");
        try {
            // A start failure is only logged.
            KeepAliveService.startKeepAlive(mAppContext);
        } catch (Throwable t) {
            AppLog.logFailure("start service failed: ", "KeepAliveWorker", t);
        }
        // Success is returned even when starting the service threw, so WorkManager does not retry
        // this run.
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
