/*
 * Broadcast receiver whose behaviour is fixed by the action code given at construction. Code 0
 * handles screen events: screen off syncs the wake lock and hibernates the service's overlay
 * window, screen on only syncs the wake lock, and unlock cancels the hibernation timer and
 * restores the overlay. Any other code reads the close reason and collapses the overlay for home,
 * recents or lock.
 */
package app.keepalive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.cg8.KeepAliveService;

public final class ScreenReceiver extends BroadcastReceiver {
  public final KeepAliveService service;
  public final int action;

  public ScreenReceiver(KeepAliveService service, int action) {
    super();
    this.action = action;
    this.service = service;
  }

  @Override public final void onReceive(Context context, Intent intent) {
    switch (action) {
      case 0: {
        if (intent == null) return;
        String act = intent.getAction();
        KeepAliveService svc = service;
        if (Intent.ACTION_SCREEN_OFF.equals(act)) {
          svc.updateWakeLock();
          FloatingWindow web = svc.overlayWindow;
          if (web != null) {
            // Records that the overlay was showing (root attached) so unlock can bring the card
            // back; once set, the flag stays set here.
            web.suppressed = web.rootAttached || web.suppressed;
            web.removePasswordDialog();
            web.cancelTimeout();
            web.unregisterNetwork();
            web.removeRoot();
            if (web.webView != null) {
              try {
                web.webView.onPause();
                web.webView.pauseTimers();
              } catch (Throwable th) {
                // ignored
              }
            }
            // Unless a tip is showing, the overlay drops to its icon form.
            if (!web.isTipShowing()) {
              web.pendingSave = false;
              web.attachIcon();
            }
            // Only one delayed task is kept: any earlier one is removed before a new one is posted
            // 180000 ms (three minutes) later.
            if (web.pendingRunnable != null) {
              web.handler.removeCallbacks(web.pendingRunnable);
              web.pendingRunnable = null;
            }
            web.handler.postDelayed(web.pendingRunnable = new WebBackRunnable(web, 0), 180000L);
          }
          Log.i("KeepAlive", "screen off -> overlay hibernated");
        } else if (Intent.ACTION_SCREEN_ON.equals(act)) {
          svc.updateWakeLock();
          Log.i("KeepAlive", "screen on -> wake lock synced");
        } else if (Intent.ACTION_USER_PRESENT.equals(act)) {
          FloatingWindow web = svc.overlayWindow;
          if (web != null) {
            // Unlocking within those three minutes cancels the task posted at screen off.
            if (web.pendingRunnable != null) {
              web.handler.removeCallbacks(web.pendingRunnable);
              web.pendingRunnable = null;
            }
            if (!web.isTipShowing()) {
              web.pendingSave = false;
              web.attachIcon();
            }
            if (web.suppressed) {
              web.showCard();
            }
          }
          Log.i("KeepAlive", "user present -> overlay resumed");
        }
        return;
      }
      default: {
        if (intent == null) return;
        KeepAliveService svc = service;
        if (svc.overlayWindow == null) return;
        String reason = intent.getStringExtra("reason");
        // Home and recents collapse only when their preference is on (default true), "lock" always
        // collapses, and any other reason is ignored.
        if ("homekey".equals(reason)
            && context.getSharedPreferences("keepalive_prefs", 0).getBoolean("collapse_on_home", true)) {
          Log.i("KeepAlive", "system key: " + reason + " -> collapse web");
          svc.overlayWindow.close();
        } else if (("recentapps".equals(reason) || "recents".equals(reason))
            && context.getSharedPreferences("keepalive_prefs", 0).getBoolean("collapse_on_recents", true)) {
          Log.i("KeepAlive", "system key: " + reason + " -> collapse web");
          svc.overlayWindow.close();
        } else if ("lock".equals(reason)) {
          Log.i("KeepAlive", "system key: " + reason + " -> collapse web");
          svc.overlayWindow.close();
        }
        return;
      }
    }
  }
}
