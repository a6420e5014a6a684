/*
 * After a normal boot, a locked boot or an update of this package, starts the keep-alive service
 * and schedules its WorkManager keep-alive; a null intent, a null action or any other action does
 * nothing.
 */
package com.example.cg8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = (intent == null) ? null : intent.getAction();
        if (action == null) return;
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED:
            case "android.intent.action.LOCKED_BOOT_COMPLETED":
                // Both calls get the application context rather than the receiver's short-lived
                // context.
                KeepAliveService.startKeepAlive(context.getApplicationContext());
                KeepAliveService.scheduleWorkManagerKeepAlive(context.getApplicationContext());
                break;
            default:
                break;
        }
    }
}
