/*
 * On each alarm broadcast, starts the keep-alive service when its running flag is false, and
 * otherwise sends the running service a reconnect action; in both cases it then schedules the next
 * alarm.
 */
package com.example.cg8;

import common.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i(TAG, "alarm tick: ensure alive + reconnect");
        try {
            if (!KeepAliveService.running) {
                KeepAliveService.startKeepAlive(context.getApplicationContext());
            } else {
                Intent i = new Intent(context, KeepAliveService.class);
                i.setAction("com.example.cg8.PUSH_RECONNECT");
                context.startService(i);
            }
        } catch (Throwable t) {
            AppLog.logFailure("alarm handle failed: ", TAG, t);
        }
        // This call sits outside the try, so the alarm chain continues even when starting or
        // messaging the service throws.
        KeepAliveService.scheduleAlarm(context.getApplicationContext());
    }
}
