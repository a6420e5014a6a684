/*
 * Runs a sticky foreground service that keeps a status notification up and holds a
 * server-sent-events connection built from the stored login token. It turns incoming events into
 * local message records and system notifications. onStartCommand first re-arms foreground state,
 * then handleCommand routes each intent action; any action it doesn't match, including a null
 * intent, rebuilds the SSE client when the token has changed. SSE callbacks reach handleSseEvent,
 * which sends message events to replaySummary, handleImNotice or handleImMessage. handleImMessage
 * filters each message through the master and type switches, DND, session rules and conversation
 * mute before postImNotification builds the notification. The static unread-count and per-room
 * notification-id maps are shared with onChatCardOpened, which clears them from the activity side.
 */
package com.example.cg8;

import common.AppLog;
import common.ConfigHolder;
import common.ServiceHolder;

import compat.ForegroundCompat;

import app.cg8.work.DispatchRunnable;

import androidx.work.impl.utils.EnqueueRunnable;

import work.constraints.TaskRunnable;

import androidx.work.impl.OperationImpl;

import app.keepalive.KeepAliveHelper;
import app.keepalive.TeahouseController;
import app.keepalive.DeviceSign;
import app.keepalive.BubbleTask;
import app.keepalive.UpdateManager;
import app.keepalive.FloatingWindowTask;
import app.keepalive.ActionTask;
import app.keepalive.KeepAliveTask;
import app.keepalive.ManualAlignHelper;
import app.keepalive.AvatarLoader;
import app.keepalive.ConfigCheck;
import app.keepalive.FloatingWindow;
import app.keepalive.ServiceTask;
import app.keepalive.PushSyncManager;
import app.keepalive.PushReceiveTask;
import app.keepalive.PushPrefs;
import app.keepalive.StylePreviewTask;
import app.keepalive.GateVerdictHandler;
import app.keepalive.PushConfigResyncCallback;
import app.keepalive.SessionPrefs;
import app.keepalive.SyncStore;
import app.keepalive.LocalPushTask;
import app.keepalive.ScheduledTask;
import app.keepalive.SseClient;
import app.keepalive.AuthHeaders;
import app.keepalive.LocalStoreHelper;
import app.keepalive.ScreenReceiver;
import app.keepalive.PrefsStore;
import app.keepalive.AppUtils;
import app.keepalive.MainSiteMatcher;

import app.ui.CounterStates;

import messaging.MessagingHelper;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import androidx.work.impl.utils.SerialExecutorImpl;

/**
 * 常驻前台服务：通知栏状态图标 + 浮动卡片 + 本地消息推送中心 + SSE 通道。
 */
public class KeepAliveService extends Service {
    private static final String TAG = "KeepAlive";

    /**
     * Non-null only while a partial wake lock is held, so a null check means "not held".
     * updateWakeLock creates and releases it, and onDestroy releases it.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Delayed runnable for the periodic push loop, first posted from onCreate. The field is kept
     * so onDestroy can remove it from mainHandler; without that, the runnable would outlive the
     * service.
     */
    public ScheduledTask pushTask;
    /**
     * Counter for per-message notification ids and PendingIntent request codes. It starts at 1000
     * so it stays clear of id 1, which the status notification uses. notifyMessage and
     * separate-mode postImNotification take it and increment it under the service's lock, while
     * postEvent only reads it.
     */
    public int nextNotificationId = 1000;
    public final Random random = new Random();
    /**
     * Incremented once per PUSH_NOW command and written into the log line for that push.
     */
    public int manualPushCount;
    /**
     * Null whenever the overlay toggle is off or overlay permission is missing. Every
     * handleCommand branch that touches the window checks it for null first.
     */
    public FloatingWindow overlayWindow;
    public SseClient sseClient;
    /**
     * Token the current sseClient was built with. handleCommand compares it with the stored token
     * to decide whether to tear down and rebuild the connection. An empty value means the last
     * decision was made while logged out.
     */
    public volatile String lastToken = "";
    /**
     * Last text pushed into the status notification. REFRESH_ICON reposts it, falling back to the
     * running string while it is still empty.
     */
    public String statusText = "";

    /**
     * Set by OVERLAY_SUSPEND and replayed onto a freshly created FloatingWindow in updateOverlay.
     * handleImMessage also counts it as "app in foreground".
     */
    public boolean overlaySuspended = false;
    /**
     * Set by PAGE_HIDDEN and replayed onto a new FloatingWindow as a mode-1 BubbleTask, so a
     * recreated window matches the last page state.
     */
    public boolean pageHidden = false;
    /**
     * Both receivers use the same class with a different mode argument. registerScreenReceivers
     * registers them for screen on/off/unlock and close-system-dialog broadcasts, and onDestroy
     * unregisters them.
     */
    public final ScreenReceiver screenReceiver = new ScreenReceiver(this, 0);
    public final ScreenReceiver dialogReceiver = new ScreenReceiver(this, 1);

    /** 服务是否正在运行 */
    public static volatile boolean running;

    // 未读计数器: key = st:roomId → 未读条数
    public static final ConcurrentHashMap<String, Integer> unreadCounts;
    static {
        // Concurrent because handleImMessage writes entries on the service side while
        // onChatCardOpened removes them from the activity side.
        unreadCounts = new ConcurrentHashMap<>();
    }
    // 每条独立通知时按会话记录已发通知 id，打开会话时一并取消
    public static final ConcurrentHashMap<String, List<Integer>> notificationIdsByRoom =
            new ConcurrentHashMap<>();

    /**
     * updateOverlay reads PREF_OVERLAY directly from the file named PREF_LAUNCHER. Both the
     * overlay toggle and the wake-lock toggle count as on when the key is missing.
     */
    static final String PREF_LAUNCHER = "launcher";
    static final String PREF_OVERLAY = "overlay";
    static final String PREF_WAKE_LOCK = "wake_lock";

    /**
     * Main-looper handler. Push events, delayed SSE simulations, style previews, revoke handling
     * and the periodic push loop all run through it, so they execute on the main thread in posting
     * order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否强提醒：公告/置顶永远强；私聊非陌生人强，陌生人按云端配置；频道一律强；
     * 群聊按 @我/@全体/回复 信号结合云端配置判定。
     */
    public static boolean isStrongAlert(KeepAliveService svc, String st, JSONArray signals) {
        // Announcement or pinned wins before the session type is even looked at, so a pinned
        // message in a muted-type group still counts as strong.
        if (arrayContains(signals, "announcement") || arrayContains(signals, "pinned")) return true;
        if ("private".equals(st)) {
            // A private message without the stranger signal is always strong. A stranger is strong
            // only when the cloud private section sets "stranger" true; a missing config or
            // missing key counts as false.
            if (!arrayContains(signals, "stranger")) return true;
            JSONObject cfg = loadCloudTypeConfig(svc, st);
            if (cfg != null && cfg.optBoolean("stranger", false)) return true;
        } else if ("channel".equals(st)) {
            return true;
        } else {
            // Groups and any other type land here. Each of mention, mention_all and reply counts
            // unless the cloud config turns it off, and with no config all three count. Example:
            // signals ["reply"] with a group config of {"reply":false} gives false; the same
            // signals with no config give true.
            JSONObject cfg = loadCloudTypeConfig(svc, st);
            boolean hasCfg = cfg != null;
            if ((arrayContains(signals, "mention") && (!hasCfg || cfg.optBoolean("mention", true)))
                || (arrayContains(signals, "mention_all") && (!hasCfg || cfg.optBoolean("mention_all", true)))
                || (arrayContains(signals, "reply") && (!hasCfg || cfg.optBoolean("reply", true)))) return true;
        }
        // Reached by a private stranger without the cloud flag, and by a group message that has no
        // enabled signal.
        return false;
    }

    /** 云端推送配置中指定会话类型的对象；无配置或解析失败返回 null。 */
    public static JSONObject loadCloudTypeConfig(KeepAliveService svc, String st) {
        // Returns null when the stored config is invalid, holds no JSON, or fails to parse.
        // Callers treat null as "no cloud rule", which means defaults apply.
        ConfigHolder config = PrefsStore.loadPushConfig(svc);
        if (!config.valid) return null;
        String json = (String) config.json;
        if (json == null) return null;
        try {
            JSONObject all = new JSONObject(json);
            // Any type other than group or channel, including null, reads the "private" section.
            String key = "group".equals(st) ? "group" : ("channel".equals(st) ? "channel" : "private");
            return all.optJSONObject(key);
        } catch (Throwable e) {
            return null;
        }
    }

    /** 数组包含某字符串（小工具）。 */
    public static boolean arrayContains(JSONArray arr, String v) {
        // A null array never matches. Non-string entries are compared through optString with an
        // empty default. v must be non-null because it is the receiver of equals, and every caller
        // here passes a literal.
        if (arr == null) return false;
        for (int i = 0; i < arr.length(); i++) {
            if (v.equals(arr.optString(i, ""))) return true;
        }
        return false;
    }

    /** 1:1（后端 st=private）→ room；群聊 → group；频道 → channel。 */
    public static String toChatType(String pushSt) {
        // Maps the push source type to the path segment used in deep links and card URLs. Private,
        // null and unknown types all become "room".
        if ("group".equals(pushSt)) return "group";
        if ("channel".equals(pushSt)) return "channel";
        return "room";
    }

    /** 云端推送配置中 rules.foreground_silent 是否开启。 */
    public static boolean isForegroundSilent(KeepAliveService svc) {
        // Defaults to false when the config is invalid or absent, the rules object is missing, or
        // the JSON fails to parse.
        ConfigHolder config = PrefsStore.loadPushConfig(svc);
        if (!config.valid) return false;
        String json = (String) config.json;
        if (json == null) return false;
        try {
            JSONObject rules = new JSONObject(json).optJSONObject("rules");
            if (rules == null) return false;
            return rules.optBoolean("foreground_silent", false);
        } catch (Throwable ignore) {
            return false;
        }
    }

    /** 计算通知 id：按 st+room 映射，保证同会话复用同 id 做原地更新/折叠。 */
    static final long CHAT_ID_GROUP = 0x200000L;
    /**
     * The three bands start 0x100000 apart, so a room offset masked to 20 bits can never spill
     * from one type's band into the next.
     */
    static final long CHAT_ID_CHANNEL = 0x300000L;
    static final long CHAT_ID_PRIVATE = 0x100000L;

    /**
     * Merged-mode notifications use this id, so a new message replaces the previous notification
     * for the same conversation. Example: ("group", 5) gives 0x200000 + 5 = 2097157. Because the
     * room is masked with 0xFFFFF, rooms 5 and 1048581 of the same type share an id.
     */
    public static int notificationIdFor(String st, long room) {
        long base = "group".equals(st)
                ? CHAT_ID_GROUP
                : ("channel".equals(st) ? CHAT_ID_CHANNEL : CHAT_ID_PRIVATE);
        return (int) (base + (room & 0xFFFFFL));
    }

    /** 清除某会话的未读数 + 已发通知，并把本地消息标记已读（用户打开卡片视为已读）。 */
    public static void onChatCardOpened(MainActivity activity, String st, long room) {
        try {
            // The key must match the "st:room" format that handleImMessage and postImNotification
            // build; any other format removes nothing.
            String key = st + ":" + room;
            unreadCounts.remove(key);
            NotificationManager nm =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // Cancels the merged-mode id first, then every id recorded for separate-mode
                // notifications. This handles either merge mode, even if the setting changed after
                // some notifications were posted.
                nm.cancel(notificationIdFor(st, room));
                List<Integer> ids;
                synchronized (notificationIdsByRoom) {
                    ids = notificationIdsByRoom.remove(key);
                }
                if (ids != null) {
                    for (Integer id : ids) {
                        nm.cancel(id);
                    }
                }
            }
            // 标记本地消息已读；记录仍保留不删除
            int marked = KeepAliveHelper.markSessionRead(activity, st, room);
            // Broadcasts only when rows actually changed, so list screens refresh without spurious
            // reloads. Any failure in this method is swallowed by the outer catch.
            if (marked > 0) {
                activity.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED")
                        .setPackage(activity.getPackageName()));
            }
            Log.i(TAG, "chat card opened: unread marks cleared (records kept)"
                    + " st=" + st + " room=" + room + " marked=" + marked);
        } catch (Throwable ignore) {}
    }

    /** 后台线程重拉推送配置；未登录（无 token）时跳过。reason 以 "-retry" 结尾表示重试。 */
    public static void resyncPushConfig(Context ctx, String reason) {
        // A null context returns silently. The application context is used so the background
        // thread and callback do not keep the caller alive.
        Context app = ctx == null ? null : ctx.getApplicationContext();
        if (app == null) return;
        // An empty token means logged out, so no request is started and nothing is retried from
        // here.
        if (PushPrefs.getJwtToken(app).isEmpty()) {
            Log.i(TAG, "push-config fetch skipped (" + reason + "): no token");
            return;
        }
        // Example: "connected" gives false and "connected-retry" gives true. A null reason is
        // treated as not a retry.
        final boolean isRetry = reason != null && reason.endsWith("-retry");
        Log.i(TAG, "push-config resync start (" + reason + ")");
        PushConfigResyncCallback callback = new PushConfigResyncCallback(app, reason, isRetry);
        // Runs on its own named thread, so the caller, often the SSE handler, is never blocked by
        // the network fetch.
        new Thread(new TaskRunnable(app, 16, callback), "push-config-get").start();
    }

    /** 安排一次 20 分钟后的闹钟唤醒；无精确闹钟权限时退回 allowWhileIdle。 */
    public static void scheduleAlarm(Context context) {
        try {
            // Request code 2001 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
            // call. Re-arming therefore replaces the pending alarm instead of stacking a second
            // one.
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.setAction("com.example.cg8.ALARM_TICK");
                PendingIntent pi = PendingIntent.getBroadcast(context, 2001, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // 1200000 ms is 20 minutes from now, measured in wall-clock time to match
                // RTC_WAKEUP.
                long triggerAt = System.currentTimeMillis() + 1200000L;
                // canScheduleExactAlarms exists only from API 31, so the version check also guards
                // the call. Without the permission, the inexact idle-allowed alarm is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
                    Log.i(TAG, "alarm armed (fallback allowWhileIdle, no exact perm)");
                    return;
                }
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
                Log.i(TAG, "alarm armed (exact+idle), next=20min");
            }
        } catch (Throwable e) {
            AppLog.logFailure("arm alarm failed: ", TAG, e);
        }
    }

    /** 通过 WorkManager 安排周期保活任务（需联网约束）。 */
    public static void scheduleWorkManagerKeepAlive(Context context) {
        // Builds a constrained work request through the helper types and enqueues it. Any failure
        // is logged and swallowed so onCreate continues.
        try {
            TimeUnit unit = TimeUnit.MINUTES;
            WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(KeepAliveWorker.class, 15, unit);
            Set set = CollectionsKt.toSet(new LinkedHashSet<>());
            Constraints constraints = new Constraints(1, false, false, false, false, -1L, -1L, set);
            builder.workSpec.constraints = constraints;
            PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) builder.getThisObject()).build();
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
            OperationImpl operation = new OperationImpl(7);
            EnqueueRunnable enqueueTask = new EnqueueRunnable(request, workManager, operation, 11);
            ((SerialExecutorImpl) workManager.mWorkTaskExecutor.mBackgroundExecutor).execute(new KeepAliveTask(workManager, operation, enqueueTask, request, 6));
            Log.i(TAG, "workmanager keep-alive scheduled (15min)");
        } catch (Throwable e) {
            AppLog.logFailure("workmanager schedule failed: ", TAG, e);
        }
    }

    /**
     * 发送一条普通推送通知，并记入本地消息日志。
     *
     * @param smallIcon  通知栏小图标资源 id
     * @param labelRes   消息来源标签的 string 资源
     * @param showBadge  大图标右下角是否叠加白色圆形角标
     */
    public final void notifyMessage(int smallIcon, int labelRes, String title, String text, boolean showBadge) {
        // The in-app event is posted before the permission check, so listeners receive it even
        // when system notifications are blocked. It takes the id that this notification will use
        // below.
        postEvent(null, title, text, null, getString(labelRes));

        // On API 33+ a missing notification permission returns here, which also skips the
        // message-log write at the end of this method. A non-zero result means the permission was
        // not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) return;

        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;

        // 通知点击跳转消息页
        Intent contentIntent = new Intent(this, MainActivity.class);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent.putExtra("open_main_tab", 2);
        // The notification id doubles as the request code, so each notification gets its own
        // PendingIntent. Without that, FLAG_UPDATE_CURRENT would overwrite an earlier
        // notification's extras.
        final int id;
        synchronized (this) {
            id = nextNotificationId++;
        }
        PendingIntent contentPI = PendingIntent.getActivity(this, id, contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 大图标
        int iconRes = smallIcon == R.drawable.ic_status ? R.drawable.ic_notify_mono : smallIcon;
        // 48 dp converted to pixels. Example: density 3.0 gives 144 px.
        int bmSize = (int) (getResources().getDisplayMetrics().density * 48.0F);
        Bitmap largeIcon = showBadge
                ? DeviceSign.createIconBitmap(this, bmSize, 0xFFE97254, iconRes)
                : DeviceSign.createIconBitmap(this, bmSize, 0xFFE97254, iconRes);

        // 右下角白色实心圆 + 深色单色图标
        if (showBadge) {
            Canvas canvas = new Canvas(largeIcon);
            float size = (float) bmSize;
            // The circle radius is half of badgeDiameter. Example at
            // 144 px: diameter 63.36, centre 144 − 31.68 − 4.32 = 108, so the circle spans 76.32
            // to 139.68 and leaves a 4.32 px margin.
            float badgeDiameter = size * 0.44f;
            float cx = size - badgeDiameter / 2f - size * 0.03f;
            float cy = cx;
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, badgeDiameter / 2f, circlePaint);
            Drawable badgeIcon = getDrawable(R.drawable.ic_notify_mono);
            if (badgeIcon != null) {
                // The inner icon is 60% of the badge diameter. At 144 px that is round(38.016) =
                // 38, so the bounds run 89 to 127 on both axes.
                int iconSize = Math.round(badgeDiameter * 0.6f);
                // mutate gives this drawable its own state, so the tint does not leak into other
                // users of the same resource.
                badgeIcon = badgeIcon.mutate();
                badgeIcon.setTint(0xFF1F1A12);
                int left = Math.round(cx - iconSize / 2f);
                int top = Math.round(cy - iconSize / 2f);
                int right = Math.round(cx + iconSize / 2f);
                int bottom = Math.round(cy + iconSize / 2f);
                badgeIcon.setBounds(left, top, right, bottom);
                badgeIcon.draw(canvas);
            }
        }

        // On API 26+ the channel's importance decides the alerting, and the push channel has no
        // sound or vibration; setPriority only matters on older releases.
        Notification.Builder builder = new Notification.Builder(this, "teahouse_push_v2")
                .setSmallIcon(smallIcon)
                .setColor(0xFFE97254)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setContentIntent(contentPI)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true);
        builder.setColorized(true);

        Notification notification = builder.build();
        // Posted under the id taken above, which equals the id captured by postEvent at the
        // start of this method.
        nm.notify(id, notification);
        Log.i(TAG, "notify id=" + id + " title=" + title);

        // 记录消息日志
        try {
            // The small icon's resource entry name is stored as metadata; if the lookup throws, an
            // empty string is stored.
            String metaName = "";
            try { metaName = getResources().getResourceEntryName(smallIcon); } catch (Throwable ignore) {}
            // Failures in the log write or the broadcast are logged only, because the notification
            // has already been shown.
            KeepAliveHelper.addMessage(this, title, text, getString(labelRes), metaName, "", 0L, null, 0L, null, false);
            Intent notifyMsgIntent = new Intent("com.example.cg8.MSG_ADDED");
            notifyMsgIntent.setPackage(getPackageName());
            sendBroadcast(notifyMsgIntent);
        } catch (Throwable e) { AppLog.logFailure("message log failed: ", TAG, e); }
    }

    /** 刷新状态栏常驻通知的文案。 */
    public final void updateStatusNotification(String text) {
        // Stored first so REFRESH_ICON can repost the same text. Id 1 is the one startForeground
        // uses, so this updates the foreground notification in place.
        statusText = text;
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) nm.notify(1, buildStatusNotification(text));
    }

    /** 息屏时按开关持有 wake lock，亮屏或关闭开关时释放。 */
    public final void updateWakeLock() {
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm == null) return;
            // Held only when the toggle is on (default true) and the screen is not interactive.
            // Example: toggle on with screen off acquires; screen on or toggle off releases on the
            // next call.
            boolean enabled = AppUtils.launcherPrefs(this).getBoolean(PREF_WAKE_LOCK, true);
            boolean wantHeld = enabled && !pm.isInteractive();
            // Both branches depend on the null state of wakeLock, so repeated calls with the same
            // inputs do nothing.
            if (wantHeld && wakeLock == null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "cg8:keepalive");
                // Not reference-counted, so a single release drops the lock however often it was
                // acquired. No timeout is given, so it stays held until released.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire();
                Log.i(TAG, "wake lock acquired (screen off)");
            } else if (!wantHeld && wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
                Log.i(TAG, "wake lock released (screen on or disabled)");
            }
        } catch (Throwable e) {
            AppLog.logFailure("wake lock update failed: ", TAG, e);
        }
    }

    /** 按悬浮窗开关与权限创建/刷新或销毁悬浮窗。 */
    public final void updateOverlay() {
        // A disabled toggle or missing overlay permission destroys any existing window and
        // returns.
        boolean enabled = getSharedPreferences(PREF_LAUNCHER, MODE_PRIVATE).getBoolean(PREF_OVERLAY, true);
        if (!enabled || !Settings.canDrawOverlays(this)) {
            if (overlayWindow != null) {
                overlayWindow.destroy();
                overlayWindow = null;
            }
            return;
        }
        if (overlayWindow == null) {
            overlayWindow = new FloatingWindow(this);
            // A newly created window replays the suspended and hidden flags that the activity sent
            // earlier, so recreation does not show a bubble that should stay hidden.
            if (overlaySuspended) {
                overlayWindow.iconHidden = true;
                overlayWindow.handler.post(new BubbleTask(overlayWindow, true, 0));
            }
            if (pageHidden) {
                overlayWindow.handler.post(new BubbleTask(overlayWindow, true, 1));
            }
        }
        // Runs for new and existing windows alike, so every call re-applies the layout and icon.
        overlayWindow.reset();
        overlayWindow.attachIcon();
    }

    public final void createNotificationChannels() {
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;

        // Every channel id not in this set is deleted on each service start. A new channel
        // therefore needs its id added here, or it is removed the next time the service starts.
        HashSet<String> retained = new HashSet<>();
        retained.add("keepalive_status");
        retained.add("teahouse_push_v2");
        // 会话分类通道 v2（强/弱 × 私聊/群组/频道，6 条）；其余旧通道一律删除
        retained.add("teahouse_private_strong_v2");
        retained.add("teahouse_private_weak_v2");
        retained.add("teahouse_group_strong_v2");
        retained.add("teahouse_group_weak_v2");
        retained.add("teahouse_channel_strong_v2");
        retained.add("teahouse_channel_weak_v2");

        // Pruning runs before creation, so the channels created below are never deleted by this
        // loop.
        List<NotificationChannel> existing = nm.getNotificationChannels();
        if (existing != null) {
            for (NotificationChannel ch : existing) {
                String id = ch.getId();
                if (id != null && !retained.contains(id)) {
                    Log.i(TAG, "prune legacy notification channel: " + id);
                    nm.deleteNotificationChannel(id);
                }
            }
        }

        // Status channel: minimum importance, silent, no badge, and hidden on the lock screen, so
        // the persistent foreground notification stays unobtrusive.
        NotificationChannel status = new NotificationChannel("keepalive_status", getString(R.string.channel_status), NotificationManager.IMPORTANCE_MIN);
        status.setDescription(getString(R.string.channel_status_desc));
        status.setSound(null, null);
        status.enableVibration(false);
        status.enableLights(false);
        status.setShowBadge(false);
        status.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        nm.createNotificationChannel(status);

        // High importance for banners, but no sound or vibration. notifyMessage notifications on
        // this channel show a banner silently.
        NotificationChannel push = new NotificationChannel("teahouse_push_v2", getString(R.string.channel_push), NotificationManager.IMPORTANCE_HIGH);
        push.setDescription(getString(R.string.channel_push_desc));
        push.enableLights(true);
        // The light colour is taken from the palette at the user's accent index.
        push.setLightColor(AppUtils.paletteAccent[AppUtils.getAccentIndex(this)]);
        push.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        push.setShowBadge(true);
        push.setSound(null, null);
        push.enableVibration(false);
        nm.createNotificationChannel(push);

        // 会话分类默认通道：强提醒为高重要性（横幅+声音），弱提醒为默认重要性
        createChannel(nm, "teahouse_private_strong_v2", R.string.notify_channel_private_strong,
                R.string.notify_channel_private_strong_desc, NotificationManager.IMPORTANCE_HIGH);
        createChannel(nm, "teahouse_private_weak_v2", R.string.notify_channel_private_weak,
                R.string.notify_channel_private_weak_desc, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(nm, "teahouse_group_strong_v2", R.string.notify_channel_group_strong,
                R.string.notify_channel_group_strong_desc, NotificationManager.IMPORTANCE_HIGH);
        createChannel(nm, "teahouse_group_weak_v2", R.string.notify_channel_group_weak,
                R.string.notify_channel_group_weak_desc, NotificationManager.IMPORTANCE_DEFAULT);
        createChannel(nm, "teahouse_channel_strong_v2", R.string.notify_channel_channel_strong,
                R.string.notify_channel_channel_strong_desc, NotificationManager.IMPORTANCE_HIGH);
        createChannel(nm, "teahouse_channel_weak_v2", R.string.notify_channel_channel_weak,
                R.string.notify_channel_channel_weak_desc, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** 建一条会话分类通道；重要性达到 HIGH 才带默认提示音。 */
    public final void createChannel(NotificationManager nm, String id, int nameRes, int descRes, int importance) {
        // Shared builder for the six per-type channels, so strong and weak variants differ only in
        // importance and sound.
        NotificationChannel ch = new NotificationChannel(id, getString(nameRes), importance);
        ch.setDescription(getString(descRes));
        ch.enableLights(true);
        ch.setLightColor(AppUtils.paletteAccent[AppUtils.getAccentIndex(this)]);
        ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        ch.setShowBadge(true);
        // Only HIGH importance or above gets the default notification sound with notification
        // usage attributes. Lower channels are explicitly silent.
        if (importance >= NotificationManager.IMPORTANCE_HIGH) {
            ch.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
        } else {
            ch.setSound(null, null);
        }
        // Vibration is on for every per-type channel, including the silent weak ones.
        ch.enableVibration(true);
        nm.createNotificationChannel(ch);
    }

    /** 把推送事件投递到主线程处理。 */
    public final void postEvent(String type, String title, String body, JSONObject payload, String cat) {
        // The id is read without incrementing, so callers that post a notification afterwards
        // reuse the same value. The time is in seconds.
        final int id = nextNotificationId;
        final long time = System.currentTimeMillis() / 1000L;
        // A null payload, as sent by replaySummary, leaves room and delivery ids at 0.
        final long roomId = payload != null ? payload.optLong("room_id", 0L) : 0L;
        final long deliveryId = payload != null ? payload.optLong("delivery_id", 0L) : 0L;
        mainHandler.post(new PushReceiveTask(id, title, body, cat, time, type, roomId, deliveryId));
    }

    public final void handleCommand(Intent intent) {
        // A null intent arrives when the system restarts the sticky service. It matches none of
        // the actions and falls through to the SSE rebuild at the end.
        String action = intent == null ? null : intent.getAction();

        if (ACTION_OVERLAY_ON.equals(action) || ACTION_OVERLAY_OFF.equals(action)) {
            // One branch serves both actions; the action name alone decides on or off.
            boolean enable = ACTION_OVERLAY_ON.equals(action);
            AppUtils.setOverlayEnabled(this, enable);
            // Stores the opposite of enable as an explicit user-off flag, next to the overlay
            // setting itself.
            AppUtils.launcherPrefs(this).edit().putBoolean("overlay_user_off", !enable).apply();
            updateOverlay();
            return;
        }

        if (ACTION_OVERLAY_SUSPEND.equals(action)) {
            // A missing extra counts as suspend. The window is updated through its own handler, so
            // the change runs on the window's thread.
            overlaySuspended = intent.getBooleanExtra("suspend", true);
            if (overlayWindow != null) {
                overlayWindow.iconHidden = overlaySuspended;
                overlayWindow.handler.post(new BubbleTask(overlayWindow, overlaySuspended, 0));
            }
            return;
        }

        if (ACTION_PAGE_HIDDEN.equals(action)) {
            pageHidden = intent.getBooleanExtra("hidden", true);
            if (overlayWindow != null) { overlayWindow.handler.post(new BubbleTask(overlayWindow, pageHidden, 1)); }
            return;
        }

        // With suspend true the web session is torn down but remembered. With false the card is
        // reopened only if a session was remembered, and it is reloaded.
        if ("com.example.cg8.PAGE_SUSPEND_WEB".equals(action)) {
            boolean suspend = intent.getBooleanExtra("suspend", true);
            if (overlayWindow != null) {
                FloatingWindow window = overlayWindow;
                if (suspend) {
                    // 挂起：记住网页是否在显示，以便恢复时重新展示
                    window.sessionReady = (window.webShown && window.rootAttached) || window.webView != null;
                    window.webShown = false;
                    if (window.webView != null || window.rootAttached) {
                        window.removePasswordDialog(); window.cancelTimeout(); window.unregisterNetwork();
                        window.removeRoot(); window.destroyWebView();
                        if (window.pendingSave) {
                            window.pendingSave = false;
                            return;
                        }
                    }
                } else {
                    // sessionReady is cleared before reopening, so a second resume in a row does
                    // nothing.
                    boolean wasReady = window.sessionReady;
                    window.sessionReady = false;
                    if (wasReady) {
                        window.webShown = true;
                        window.needsReload = true;
                        window.showCard();
                    }
                }
            }
            return;
        }

        if (ACTION_HIDE_WEB.equals(action)) {
            if (overlayWindow != null) overlayWindow.close();
            return;
        }

        if (ACTION_SHOW_WEB.equals(action)) {
            // Showing the web card goes through the login check first, with the runnable passed in
            // as the continuation.
            TeahouseActivity.ensureLogin(this, new DispatchRunnable(11, this));
            return;
        }

        if (ACTION_OPEN_URL.equals(action)) {
            String url = intent != null ? intent.getStringExtra("url") : null;
            // Ignored when there is no window or the url is null or empty.
            if (overlayWindow != null && url != null && url.length() > 0) {
                FloatingWindow window = overlayWindow;
                Log.i("FloatingWindow", "openExternalUrl web=" + window.webShown + "/" + window.rootAttached
                        + " hasWv=" + (window.webView != null) + " url=" + url);
                WebView wv = window.webView;
                if (wv != null) {
                    // Resets the page-load state and paints white backgrounds before loading, so
                    // the previous page does not show while the new one loads.
                    window.pendingUrl = null; window.pageLoaded = false; window.needsReload = false;
                    window.blankPage = true;
                    wv.setBackgroundColor(0xFFFFFFFF);
                    View layer = window.contentLayer; if (layer != null) layer.setBackgroundColor(0xFFFFFFFF);
                    // The old timeout is cancelled before a new one is armed, so only one timeout
                    // runs at a time.
                    window.cancelTimeout();
                    FloatingWindowTask timeoutTask = new FloatingWindowTask(window, 0);
                    window.timeoutTask = timeoutTask;
                    window.handler.postDelayed(timeoutTask,
                            AppUtils.launcherPrefs(window.context).getInt("web_mode", 1) == 1 ? 30000L : 15000L);
                    window.webView.loadUrl(url); window.showCard();
                } else { window.pendingUrl = url; window.showCard(); }
            }
            return;
        }

        if ("com.example.cg8.APPLY_MARGIN".equals(action)) {
            if (overlayWindow != null) { overlayWindow.loadPrefs(); overlayWindow.applyContentMargins(); }
            return;
        }

        if (ACTION_REFRESH_ICON.equals(action)) {
            // Reposts the last status text, or the running string if none has been set yet.
            String txt = statusText.isEmpty() ? getString(R.string.status_running) : statusText;
            updateStatusNotification(txt);
            return;
        }

        if (ACTION_PUSH_NOW.equals(action)) {
            manualPushCount++;
            // Each PUSH_NOW command posts one random notification immediately, separate from the
            // timed loop.
            pushRandomNotification();
            Log.i(TAG, "manual push #" + manualPushCount);
            return;
        }

        if ("com.example.cg8.SIM_SSE".equals(action)) {
            final String simData = intent != null ? intent.getStringExtra("sim_data") : null;
            // sim_delay is in seconds. Example: 5 posts the simulated event after 5000 ms; 0 or a
            // negative value runs it at once on the current thread.
            final int simDelay = intent != null ? intent.getIntExtra("sim_delay", 0) : 0;
            if (simData != null && !simData.isEmpty()) {
                ServiceTask task = new ServiceTask(this, simData, 0);
                if (simDelay > 0) {
                    Log.i(TAG, "sim sse scheduled in " + simDelay + "s");
                    mainHandler.postDelayed(task, simDelay * 1000L);
                } else {
                    task.run();
                }
            }
            return;
        }

        if ("com.example.cg8.TEST_STYLE".equals(action)) {
            int style = intent != null ? intent.getIntExtra("style", -1) : -1;
            // A missing or negative style ignores the command. Every other extra falls back to -1,
            // null or false, which postImNotification treats as "no override".
            if (style >= 0) {
                final int smallIconRes = intent != null ? intent.getIntExtra("small_icon_res", -1) : -1;
                final String smallIconPath = intent != null ? intent.getStringExtra("custom_icon_path") : null;
                final boolean headsUpSet = intent != null && intent.getBooleanExtra("heads_up_override", false);
                final boolean headsUp = intent != null && intent.getBooleanExtra("heads_up_val", true);
                int delay = intent != null ? intent.getIntExtra("delay", 0) : 0;
                final int mergeOverride = intent != null ? intent.getIntExtra("merge", -1) : -1;
                final int largeIconRes = intent != null ? intent.getIntExtra("large_icon_res", -1) : -1;
                final String largeIconPath = intent != null ? intent.getStringExtra("large_icon_path") : null;
                final String[] labels = { "\u5bf9\u8bdd\u6c14\u6ce1\u5f0f", "\u9ed8\u8ba4\u65b9\u5f0f",
                        "\u6781\u7b80", "\u53f3\u4fa7\u5934\u50cf" };
                // Styles 0 to 3 use the four fixed labels; any higher style gets a label built
                // from the number. Example: style 5 gives a concatenated label ending in 5.
                final String label = style >= 0 && style < 4 ? labels[style] : AppLog.wrap(style, "\u6837\u5f0f", "");
                StylePreviewTask task = new StylePreviewTask(this, label, style, smallIconRes, smallIconPath, headsUpSet,
                        headsUp, mergeOverride, largeIconRes, largeIconPath, delay);
                if (delay > 0) {
                    // delay is in seconds, as in SIM_SSE.
                    mainHandler.postDelayed(task, delay * 1000L);
                } else {
                    task.run();
                }
            }
            return;
        }

        if (ACTION_WAKELOCK_APPLY.equals(action)) {
            updateWakeLock();
            return;
        }

        // 其余（含 null）：按当前 token 建立或重建 SSE 连接
        String token = PushPrefs.getJwtToken(this);
        // Rebuilds only when there is no client or the token changed. While logged out no client
        // is created, so every unmatched command repeats the not-logged-in update.
        if (sseClient == null || !token.equals(lastToken)) {
            // The old thread is interrupted and dropped before anything else, so two clients never
            // run together.
            if (sseClient != null) { sseClient.thread.interrupt(); sseClient = null; }
            lastToken = token;
            StatusWidgetProvider.pushState(1, this);
            if (token.isEmpty()) {
                updateStatusNotification(getString(R.string.status_not_logged_in));
                CounterStates.select(-1);
            } else {
                updateStatusNotification(getString(R.string.status_connecting));
                CounterStates.select(0);
                String sseUrl;
                try {
                    // Token and device key are URL-encoded into the query. If encoding throws, the
                    // bare endpoint without a query is used.
                    sseUrl = "https://api.example/push/sse?token=" + URLEncoder.encode(PushPrefs.getJwtToken(this), "UTF-8")
                           + "&device=" + URLEncoder.encode(KeepAliveHelper.getDeviceKey(this), "UTF-8")
                           + "&platform=android";
                } catch (Throwable e) { AppLog.logFailure("sse url build failed: ", TAG, e); sseUrl = "https://api.example/push/sse"; }
                sseClient = new SseClient(sseUrl,
                        this, new ServiceHolder(9, this));
                // The connection runs on the client's own thread. Its events come back through
                // handleSseEvent.
                sseClient.thread.start();
            }
        }

        // Every unmatched command also refreshes the overlay while its toggle is on.
        if (getSharedPreferences(PREF_LAUNCHER, MODE_PRIVATE).getBoolean(PREF_OVERLAY, true)) updateOverlay();
    }

    public final void handleSseEvent(String type, String data) {
        // Every event is written to the dev log before any type check, including types that are
        // ignored later.
        AuthHeaders.writeDevLog(this, "log_sse", "SSE", type + " | " + data);
        if ("connected".equals(type)) {
            try {
                // Null or empty data is parsed as "{}", so every optX call below gets its default.
                JSONObject event = new JSONObject(data != null && !data.isEmpty() ? data : "{}");
                Log.i(TAG, "sse connected uid=" + event.optInt("uid", 0)
                        + " device=" + event.optString("device", ""));
                ConfigCheck.runSelfTest(this);
                ConfigCheck.onPushEvent(this, event);
                // 记录 im_id；首次开通时上报并在后台做一次对齐
                long imId = event.optLong("im_id", 0L);
                // Reporting and the alignment thread start only for a positive im_id and only when
                // saveImId returns true.
                if (imId > 0L && PushPrefs.saveImId(this, imId)) {
                    KeepAliveHelper.scheduleIntegratedReport(this);
                    new Thread(new ActionTask(7, getApplicationContext()), "im-activated-align").start();
                }
                long uid = event.optLong("uid", 0L);
                if (uid > 0L && uid > 0L) {
                    getApplicationContext().getSharedPreferences("push_session", MODE_PRIVATE)
                            .edit().putLong("uid", uid).apply();
                }
                // The order on connect: push sync, push-config refetch, conversation preference
                // sync, then message delta sync. A parse failure above skips all of them.
                PushSyncManager.start(this);
                resyncPushConfig(getApplicationContext(), "connected");
                SyncStore.syncOnStart(this, "sse-connected");
                ManualAlignHelper.startSync(this, "sse-connected", new GateVerdictHandler(this));
            } catch (Throwable ignore) {}
            return;
        }
        if ("revoked".equals(type)) {
            String reason = ""; String detail = "";
            try {
                JSONObject event = new JSONObject(data != null && !data.isEmpty() ? data : "{}");
                // A parse failure leaves reason and detail empty, and the revoke handling still
                // runs.
                reason = event.optString("reason", ""); detail = event.optString("detail", "");
            } catch (Throwable ignore) {}
            Log.w(TAG, "sse revoked reason=" + reason + " detail=" + detail);
            // Posted to the main thread so the revoke handling runs there, after this callback
            // returns.
            mainHandler.post(new ServiceTask(this, reason, 2));
            return;
        }
        // 强制升级：立刻检查更新
        if ("force_update".equals(type)) {
            Log.i(TAG, "sse force_update -> immediate check-update");
            // Passing true requests an immediate update check instead of the throttled one
            // onCreate runs.
            UpdateManager.checkForUpdate(this, true, new GateVerdictHandler(this));
            return;
        }
        // 配置更新：payload 优先，否则用整个信封；随后重拉推送配置
        if ("config.update".equals(type)) {
            JSONObject payload = null;
            int version = 0;
            try {
                JSONObject event = new JSONObject(data != null && !data.isEmpty() ? data : "{}");
                JSONObject inner = event.optJSONObject("payload");
                // With no "payload" object the whole envelope is used. If parsing fails, payload
                // stays null and version stays 0, and both are still passed on.
                payload = inner != null ? inner : event;
                version = payload.optInt("version", 0);
            } catch (Throwable ignore) {}
            Log.i(TAG, "sse config.update version=" + version);
            ConfigCheck.onPushEvent(this, payload);
            PushSyncManager.start(this);
            resyncPushConfig(getApplicationContext(), "config.update");
            return;
        }
        if ("message".equals(type)) {
            try {
                JSONObject event = new JSONObject(data != null && !data.isEmpty() ? data : "{}");
                // A missing type defaults to system.notice, which reaches the generic
                // notifyMessage path at the end.
                String msgType = event.optString("type", "system.notice");
                String title = event.optString("title", "");
                String body = event.optString("body", "");
                JSONObject payload = event.optJSONObject("payload");

                // replay.summary：离线聚合摘要，直接写入本地消息列表，不弹通知
                if ("replay.summary".equals(msgType)) {
                    // The replay check comes before the empty title/body check, because replay
                    // summaries carry their content in the payload.
                    replaySummary(event, payload);
                    return;
                }
                // A message with both title and body empty is dropped without logging.
                if (title.isEmpty() && body.isEmpty()) return;
                Log.i(TAG, "sse message type=" + msgType + " title=" + title);

                if ("im.message".equals(msgType)) {
                    handleImMessage(title, body, event, payload);
                    return;
                }
                // im.notice 或 silent：只记消息日志，不弹通知
                if ("im.notice".equals(msgType) || (payload != null && payload.optBoolean("silent", false))) {
                    handleImNotice(title, body, event, payload);
                    return;
                }
                // Other message types get a generic notification on the push channel through
                // notifyMessage.
                notifyMessage(R.drawable.ic_status, R.string.msg_source_local, title, body, false);
            } catch (Throwable e) { AppLog.logFailure("sse event parse failed: ", TAG, e); }
        }
    }

    /** 处理 replay.summary：按会话把未读摘要写入本地消息列表。 */
    public final void replaySummary(JSONObject envelope, JSONObject payload) {
        // Processes group_rooms, then channel_rooms. A row with a non-positive target_id or unread
        // count is skipped.
        if (payload == null) return;
        String[] groups = { "group_rooms", "channel_rooms" };
        int added = 0;
        for (String group : groups) {
            JSONArray rooms = payload.optJSONArray(group);
            if (rooms == null) continue;
            for (int i = 0; i < rooms.length(); i++) {
                JSONObject room = rooms.optJSONObject(i);
                if (room == null) continue;
                // A missing target_type takes its default from the array the row came from.
                String st = room.optString("target_type", "group_rooms".equals(group) ? "group" : "channel");
                long roomId = room.optLong("target_id", 0L);
                int unread = room.optInt("unread", 0);
                if (roomId <= 0L || unread <= 0) continue;
                String displayName = room.optString("display_name", "");
                if (displayName.isEmpty()) displayName = room.optString("name", "");
                // 房间标题/头像 本地缓存
                KeepAliveHelper.saveRoomTitle(this, st, roomId, displayName);
                String avatar = room.optString("avatar", "");
                AppUtils.cacheAvatar(this, st, roomId, avatar);
                String lastContent = room.optString("last_content", "");
                Log.i(TAG, "replay room " + st + ":" + roomId + " unread=" + unread
                        + " avatar=" + (avatar.isEmpty() ? "none" : "yes")
                        + " content=" + (lastContent.isEmpty() ? "none" : "yes"));
                // An empty name falls back to the default group or channel string, depending on
                // st.
                String title = displayName.isEmpty() ? getString("group".equals(st) ? R.string.msg_default_group : R.string.msg_default_channel) : displayName;
                String bodyText = lastContent.isEmpty()
                        ? getString(R.string.msg_replay_unread, unread) : lastContent;
                long lastMsgAt = room.optLong("last_msg_at", 0L);
                // last_msg_at is in seconds and converted to ms; example: 120 gives 120000.
                // Otherwise the envelope msg_time is used, and failing that the current time.
                long time = lastMsgAt > 0L ? lastMsgAt * 1000L : envelope.optLong("msg_time", System.currentTimeMillis());
                String deepLink = "cg8://chat/" + toChatType(st) + "/" + roomId;
                if (KeepAliveHelper.addMessage(this, title, bodyText, getString(R.string.msg_source_local),
                        null, st, 0L, deepLink, time, avatar, false)) {
                    added++;
                }
                // An in-app event is posted for every room, even when addMessage returned false.
                postEvent("replay.summary", title, bodyText, null, getString(R.string.msg_source_local));
            }
        }
        Log.i(TAG, "replay.summary: " + added + " rooms added to list");
        if (added > 0) {
            // A single broadcast after the loop refreshes lists only when at least one row was
            // stored.
            sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(getPackageName()));
        }
    }

    /** 处理 im.notice：只记本地消息日志供消息页展示，不发系统通知。 */
    public final void handleImNotice(String title, String body, JSONObject envelope, JSONObject payload) {
        // A missing or empty source_type counts as private.
        String st = payload == null ? "private" : payload.optString("source_type", "private");
        if (st.isEmpty()) st = "private";
        long room = payload == null ? 0L : payload.optLong("room_id", 0L);
        long delivery = payload == null ? 0L : payload.optLong("delivery_id", 0L);
        // Tries envelope msg_time, then payload msg_time, then the current time in ms.
        long msgTime = envelope.optLong("msg_time", 0L);
        if (msgTime <= 0L) msgTime = payload == null ? 0L : payload.optLong("msg_time", 0L);
        if (msgTime <= 0L) msgTime = System.currentTimeMillis();

        // 总开关关闭时不入库
        if (PushPrefs.getDevicePrefs(this)[0] == 0) {
            AppLog.appendAndLog(new StringBuilder("im.notice dropped by master switch (type=").append(st).append(" room=").append(room), ")", TAG);
            return;
        }
        // A null payload means no avatar. The title falls back to the envelope title, or to the
        // cached or default one.
        String chatAvatar = payload == null ? "" : resolveAvatar(payload, st, room);
        String chatTitle = resolveTitle(payload, st, room, title);
        // Without a positive room no deep link is stored.
        String deepLink = room > 0L ? "cg8://chat/" + toChatType(st) + "/" + room : null;
        boolean added = KeepAliveHelper.addMessage(this, chatTitle, body, getString(R.string.msg_source_local), null, st, delivery, deepLink, msgTime, chatAvatar, false);
        Log.i(TAG, "im.notice stored=" + added + " type=" + st + " room=" + room + " msg=" + chatTitle + " | " + body);

        // The in-app event is posted even when addMessage returned false.
        postEvent("im.notice", chatTitle, body, payload, getString(R.string.msg_source_local));

        if (added) {
            sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(getPackageName()));
        }
    }

    /** 处理 im.message：按本地规则（总开关/类型开关/免打扰/会话屏蔽）入库并决定是否发系统通知。 */
    public final void handleImMessage(String title, String body, JSONObject envelope, JSONObject payload) {
        // The envelope msg_time is the starting value. A payload send_time in seconds replaces it;
        // example: send_time 5 gives 5000 ms.
        long msgTime = envelope.optLong("msg_time", 0L);
        String st;
        long room;
        long delivery;
        int unread;
        String avatar;
        JSONArray signals;
        String displayContent;
        String displayTitle;
        if (payload != null) {
            st = payload.optString("source_type", "private");
            if (st.isEmpty()) st = "private";
            room = payload.optLong("room_id", 0L);
            delivery = payload.optLong("delivery_id", 0L);
            long sendTime = payload.optLong("send_time", 0L);
            if (sendTime > 0L) msgTime = sendTime * 1000L;
            else if (msgTime <= 0L) msgTime = payload.optLong("msg_time", payload.optLong("created_at", 0L));
            avatar = resolveAvatar(payload, st, room);
            displayTitle = resolveTitle(payload, st, room, title);
            String content = payload.optString("content", "");
            String contentType = payload.optString("content_type", "text");
            if (contentType.isEmpty()) contentType = "text";
            // 非文本消息替换为类型占位文案
            switch (contentType) {
                case "text":
                    break;
                case "sticker":
                case "gif":
                case "emoji":
                    content = "[\u52a8\u753b\u8868\u60c5]"; break;
                case "image_album":
                case "album":
                    content = "[\u56fe\u96c6]"; break;
                case "textcard":
                case "article":
                case "link":
                    if (content.isEmpty()) content = "[\u94fe\u63a5]"; break;
                case "recall":
                case "revoke":
                    content = "\u6d88\u606f\u5df2\u64a4\u56de"; break;
                case "system":
                    if (content.isEmpty()) content = "[\u7cfb\u7edf\u6d88\u606f]"; break;
                case "card":
                case "business_card":
                    content = "[\u540d\u7247]"; break;
                case "file":
                    content = "[\u6587\u4ef6]"; break;
                case "audio":
                case "voice":
                    content = "[\u8bed\u97f3]"; break;
                case "image":
                    content = "[\u56fe\u7247]"; break;
                case "video":
                    content = "[\u89c6\u9891]"; break;
                case "red_packet":
                case "redpacket":
                    content = "[\u7ea2\u5305]"; break;
                case "location":
                    content = "[\u4f4d\u7f6e]"; break;
                default:
                    if (content.isEmpty()) content = "[\u6d88\u606f]"; break;
            }
            // Empty content, such as a text message with no content, falls back to the envelope
            // body.
            if (content.isEmpty()) {
                displayContent = body;
            } else {
                // 非私聊时在正文前加发送者名
                String senderName = payload.optString("sender_name", "");
                if (!"private".equals(payload.optString("source_type", "private")) && !senderName.isEmpty()) {
                    content = senderName + "\uff1a" + content;
                }
                displayContent = content;
            }
            // A missing signals array is null, which arrayContains treats as "no signals".
            signals = payload.optJSONArray("signals");
            unread = payload.optInt("unread_count", 0);
        } else {
            // Without a payload there is no room, so no deep link, no essence path and no per-room
            // unread key beyond "private:0".
            unread = 0;
            st = "private";
            avatar = "";
            signals = null;
            room = 0L;
            delivery = 0L;
            displayTitle = title;
            displayContent = body;
        }
        // 群精华：只走悬浮窗卡片，不入库、不发系统通知
        if ("group".equals(st) && room > 0L && signals != null && arrayContains(signals, "essence")) {
            String essenceUrl = null;
            try {
                // The origin comes from the push base URL. getPort is -1 when there is no explicit
                // port, so the ":port" part is dropped; an explicit 8080 is kept.
                Uri u = Uri.parse(getString(R.string.push_base_url));
                String origin = u.getScheme() + "://" + u.getHost()
                        + (u.getPort() > 0 ? ":" + u.getPort() : "");
                essenceUrl = origin + "/msg/group/" + room + "?msg=" + delivery;
            } catch (Throwable ignore) {}
            boolean floatOn = getSharedPreferences(PREF_LAUNCHER, MODE_PRIVATE).getBoolean(PREF_OVERLAY, true);
            boolean canDraw = Settings.canDrawOverlays(this);
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                    "\u7cbe\u534e\u63a8\u9001\u547d\u4e2d room=" + room + " delivery=" + delivery
                    + " overlay=" + floatOn + " canDraw=" + canDraw);
            // Both the overlay toggle and overlay permission are required; otherwise the skip is
            // only written to the dev log.
            if (floatOn && canDraw) {
                if (essenceUrl == null) {
                    AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                            "\u7cbe\u534e\u63a8\u9001\u8df3\u8fc7\uff1aurl \u751f\u6210\u5931\u8d25 room=" + room);
                    return;
                }
                // Posted to the main thread because the card is overlay UI.
                mainHandler.post(new LocalPushTask(this, room, essenceUrl, delivery));
            } else {
                AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                        "\u7cbe\u534e\u63a8\u9001\u8df3\u8fc7\uff1a\u60ac\u6d6e\u7a97\u672a\u5f00\u542f\u6216\u65e0\u60ac\u6d6e\u7a97\u6743\u9650 room=" + room
                        + " overlay=" + floatOn + " canDraw=" + canDraw);
            }
            return;
        }
        // 未读计数：服务端给出则覆盖，否则本地累加
        String unreadKey = st + ":" + room;
        // A server-provided count replaces the local value. Otherwise the count goes up by one;
        // example: a prior count of 2 and no server count gives 3, and no prior entry gives 1.
        if (unread > 0) {
            unreadCounts.put(unreadKey, unread);
        } else {
            unread = unreadCounts.merge(unreadKey, 1, Integer::sum);
        }

        // 模拟消息穿透全部本地规则
        final boolean simMsg = payload != null && payload.optBoolean("sim", false);
        // Simulated messages skip the master switch, type switch, DND archive, session rules, mute
        // and the cursor save.
        if (simMsg) {
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219", "\u6a21\u62df\u6d88\u606f\uff1a\u7a7f\u900f\u5168\u90e8\u672c\u5730\u89c4\u5219\uff08\u603b\u5f00\u5173/\u7c7b\u578b\u5f00\u5173/\u514d\u6253\u6270/\u4f1a\u8bdd\u5c4f\u853d/\u524d\u53f0\u9759\u9ed8/\u5b89\u9759\u901a\u9053\uff09");
        }

        // 总开关关闭：不入库；类型开关关闭：只入库不通知
        int[] notifyPrefs = PushPrefs.getDevicePrefs(this);
        // The indices line up with the device preference array, where index 0 is the master
        // switch.
        int typeIdx = "group".equals(st) ? 2 : ("channel".equals(st) ? 3 : 1); // 1=私聊 2=群 3=频道
        // The master switch drops the message before storage, unread-independent actions and the
        // in-app event.
        if (notifyPrefs[0] == 0 && !simMsg) {
            AppLog.appendAndLog(new StringBuilder("im.message dropped by master switch (type=").append(st).append(" room=").append(room), ")", TAG);
            return;
        }
        // A type switch that is off still stores the message but stops before notifying.
        boolean silentArchive = !simMsg && notifyPrefs[typeIdx] == 0;
        if (silentArchive) {
            Log.i(TAG, "im.message archive only (type switch off) type=" + st + " room=" + room);
        }

        // The in-app event fires before the DND and session checks, so listeners see every message
        // that passed the master switch.
        postEvent("im.message", displayTitle, displayContent, payload, getString(R.string.msg_source_local));

        // 免打扰判定：云端 dnd 配置优先（命中记为 3），缺失或解析失败回落本地设置（命中记为本地 mode）
        long dndTime = msgTime > 0L ? msgTime : System.currentTimeMillis();
        // -1 means undecided, 0 means no DND, 3 means a cloud window hit, and any other value is
        // the local DND mode.
        int dnd = -1;
        try {
            ConfigHolder config = PrefsStore.loadPushConfig(this);
            String json = config.valid ? (String) config.json : null;
            if (json != null) {
                JSONObject dndCfg = new JSONObject(json).optJSONObject("dnd");
                if (dndCfg != null) {
                    boolean dndEnabled = dndCfg.optBoolean("enabled", false);
                    int dndFrom = KeepAliveHelper.parseMinuteOfDay(dndCfg.optString("from", ""));
                    int dndTo = KeepAliveHelper.parseMinuteOfDay(dndCfg.optString("to", ""));
                    AuthHeaders.writeDevLog(getApplicationContext(), "log_sse", "\u672c\u5730\u89c4\u5219",
                            "DND \u5224\u5b9a(\u4e91\u7aef)\uff1aenabled=" + dndEnabled + " from=" + dndCfg.optString("from", "")
                            + " to=" + dndCfg.optString("to", "")
                            + " \u5f53\u524d=" + KeepAliveHelper.minuteOfDay(dndTime) + "\u5206");
                    boolean inDnd = false;
                    // from equal to to disables the window. When from > to the window wraps
                    // midnight; example: from 1320 to 420 includes minute 60 but not minute 720.
                    if (dndEnabled && dndFrom >= 0 && dndTo >= 0 && dndFrom != dndTo) {
                        int minute = KeepAliveHelper.minuteOfDay(dndTime);
                        inDnd = (dndFrom < dndTo) ? (minute >= dndFrom && minute < dndTo) : (minute >= dndFrom || minute < dndTo);
                    }
                    // A cloud dnd object always settles dnd to 0 or 3, so the local settings are
                    // never consulted while one exists.
                    dnd = inDnd ? 3 : 0;
                }
            }
        } catch (Throwable e) {
            AppLog.logFailure("cloud dnd parse failed, fallback local: ", TAG, e);
        }
        // Local fallback: index 0 is the mode and indices 1 and 2 are the start and end minutes,
        // using the same wrap rule as the cloud window.
        if (dnd < 0) {
            int[] localDnd = PushPrefs.getDndSettings(this);
            AuthHeaders.writeDevLog(getApplicationContext(), "log_sse", "\u672c\u5730\u89c4\u5219",
                    new StringBuilder("DND \u5224\u5b9a(\u672c\u5730\u515c\u5e95)\uff1amode=").append(localDnd[0])
                    .append(" ").append(localDnd[1]).append("-").append(localDnd[2]).append(" \u5f53\u524d=")
                    .append(KeepAliveHelper.minuteOfDay(dndTime)).append("\u5206")
                    .append(localDnd[0] == 0 ? "\uff08\u672a\u5f00\u542f\u514d\u6253\u6270\uff09" : "").toString());
            dnd = 0;
            int start = localDnd[1];
            int end = localDnd[2];
            if (localDnd[0] != 0 && start != end) {
                int minute = KeepAliveHelper.minuteOfDay(dndTime);
                if ((start < end) ? (minute >= start && minute < end) : (minute >= start || minute < end)) {
                    // Inside the local window dnd takes the mode itself, so mode 2 archives below
                    // and mode 1 silences later.
                    dnd = localDnd[0];
                }
            }
        }
        // 免打扰 mode=2：只存档不通知
        if (dnd == 2 && !simMsg) {
            AppLog.appendAndLog(new StringBuilder("im.message archived by DND mode=2 (type=").append(st).append(" room=").append(room), ")", TAG);
            silentArchive = true;
        }

        // The deep link carries the delivery id as msg, so opening it can jump to the message
        // itself.
        String deepLink = room > 0L ? "cg8://chat/" + toChatType(st) + "/" + room + "?msg=" + delivery : null;
        // @我：信号含 mention / mention_all 即计入
        boolean mentionMe = arrayContains(signals, "mention") || arrayContains(signals, "mention_all");
        // Simulated messages are stored with delivery 0, so they never collide with a real
        // delivery id.
        boolean added = KeepAliveHelper.addMessage(this, displayTitle, displayContent, getString(R.string.msg_source_local), null, st, simMsg ? 0L : delivery, deepLink, msgTime, avatar, mentionMe);
        if (!simMsg) {
            if (delivery > 0L) {
                // The delta cursor moves only for real messages with a positive delivery id, after
                // they are stored.
                ManualAlignHelper.saveCursor(this, delivery);
            }
        }
        if (added) {
            Intent msgAdded = new Intent("com.example.cg8.MSG_ADDED");
            msgAdded.setPackage(getPackageName());
            sendBroadcast(msgAdded);
        }
        // Silent archives return after storage and the broadcast, so the message is listed but no
        // notification is posted.
        if (silentArchive) {
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                    "\u62e6\u622a\uff1a\u7c7b\u578b\u5f00\u5173\u672a\u5f00\uff08\u9759\u9ed8\u5b58\u6863\uff09 type=" + st + " room=" + room);
            return;
        }

        // 单会话屏蔽：强/弱提醒分别判定
        String sessionKey = KeepAliveHelper.buildSessionKey(deepLink, st, displayTitle);
        // A cloud DND hit (3) forces weak alerting. It is also passed to postImNotification as
        // forceWeak.
        boolean strong = dnd != 3 && isStrongAlert(this, st, signals);
        // Strong messages are checked against the strong rule and weak ones against the weak rule
        // for this session key.
        if (!simMsg && (strong ? !SessionPrefs.isStrongOn(this, sessionKey) : !SessionPrefs.isNormalOn(this, sessionKey))) {
            Log.i(TAG, "im.message muted by session rule (sess=" + sessionKey + " strong=" + strong + " type=" + st
                    + " room=" + room + ")");
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                    "\u62e6\u622a\uff1a\u5355\u4f1a\u8bdd\u5c4f\u853d sess=" + sessionKey + " strong=" + strong + " type=" + st
                    + " room=" + room);
            return;
        }

        // 会话免打扰：查本地会话表的 mute 标记
        String convType = AuthHeaders.normalizeTargetType(st);
        // Checked only for a real message with a known conversation type and a positive room.
        if (!simMsg && !convType.isEmpty() && room > 0L) {
            String dbType = AuthHeaders.normalizeTargetType(convType);
            boolean muted = false;
            if (!dbType.isEmpty()) {
                Cursor cursor = null;
                try {
                    cursor = LocalStoreHelper.shared(0, this).getReadableDatabase()
                            .query("conversations", new String[]{"mute"}, "conv_type=? AND conv_id=?",
                            new String[]{dbType, String.valueOf(room)}, null, null, null, "1");
                    // Only a first row with mute equal to 1 counts. A missing row or a query
                    // failure counts as not muted.
                    muted = cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
                } catch (Throwable e) {
                    Log.w(TAG, "conversation isMuted failed: " + e);
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
            if (muted) {
                Log.i(TAG, "im.message muted by conversation_member.mute (type=" + convType + " room=" + room + ")");
                AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219",
                        "\u62e6\u622a\uff1a\u4f1a\u8bdd\u514d\u6253\u6270 mute=1 type=" + convType + " room=" + room);
                return;
            }
        }

        // 前台在线时 foreground_silent 只记提示，照常发通知
        if (!simMsg) {
            // Foreground means overlay suspended, the controller's foreground flag, or the web
            // card showing. With foreground_silent on, this only writes a dev-log note and does
            // not block.
            boolean isForeground = overlaySuspended || TeahouseController.foreground
                    || (FloatingWindow.instance != null && FloatingWindow.instance.webShown);
            if (isForeground && isForegroundSilent(this)) {
                AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219", "\u63d0\u793a\uff1a\u4e91\u7aef foreground_silent=true\uff0c\u4f46\u6309\u300c\u524d\u53f0\u5728\u7ebf\u4e0d\u5c4f\u853d\u7cfb\u7edf\u7ea7\u300d\u6307\u4ee4\u5df2\u5ffd\u7565\uff0c\u7167\u5e38\u53d1\u901a\u77e5");
            }
        }
        // 免打扰 mode=1：只入库不通知
        if (!simMsg && dnd == 1) {
            Log.i(TAG, "im.message silenced by DND mode=1 (room=" + room + ")");
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219", "\u62e6\u622a\uff1a\u514d\u6253\u6270\u65f6\u6bb5 mode=1\uff08\u53ea\u5165\u5e93\u5b58\u6863\uff0c\u4e0d\u5f39\u901a\u77e5\uff09");
            return;
        }
        // 诊断：记录放行时的各项判定
        {
            // Recomputes the same decisions only for the dev log; the results do not affect what
            // is posted.
            boolean fgForLog = overlaySuspended || TeahouseController.foreground
                    || (FloatingWindow.instance != null && FloatingWindow.instance.webShown);
            String logKey = KeepAliveHelper.buildSessionKey(deepLink, st, displayTitle);
            boolean logStrong = dnd != 3 && isStrongAlert(this, st, signals);
            AuthHeaders.writeDevLog(this, "log_sse", "\u672c\u5730\u89c4\u5219", "\u653e\u884c type=" + st
                    + " room=" + room + " dnd=" + dnd + " \u524d\u53f0=" + fgForLog
                    + " \u524d\u53f0\u9759\u9ed8=" + isForegroundSilent(this)
                    + " \u4f1a\u8bdd\u653e\u884c=" + (logStrong
                            ? SessionPrefs.isStrongOn(this, logKey)
                            : SessionPrefs.isNormalOn(this, logKey))
                    + " \u5f3a\u4fe1\u53f7=" + isStrongAlert(this, st, signals) + " sim=" + simMsg);
        }
        // The -1, null and false arguments mean "no preview override"; forceWeak is true only for
        // a real message with a cloud DND hit.
        postImNotification(displayTitle, displayContent, st, room, delivery, avatar, signals, unread, dnd == 3 && !simMsg, simMsg, sessionKey, -1, -1, null, false, false, -1, -1, null);
    }

    /** 构建状态保活通知。 @param text 主文本 */
    public final Notification buildStatusNotification(String text) {
        Intent intent = new Intent(this, MainActivity.class);
        // Ongoing and without a timestamp, with request code 0, so repeated builds reuse one
        // PendingIntent to MainActivity.
        return new Notification.Builder(this, "keepalive_status")
                .setSmallIcon(R.drawable.ic_status)
                .setColor(0xFFE97254)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .setShowWhen(false)
                .build();
    }

    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppUtils.installCrashHandler(this);
        running = true;
        try {
            // Channels must exist before startForeground, because the status notification posts to
            // the status channel.
            createNotificationChannels();
        } catch (Throwable e) {
            AppLog.logFailure("createChannels failed: ", TAG, e);
        }

        // startForeground 失败时停服务，避免被系统杀进程
        if (!startForegroundSafely()) {
            Log.e(TAG, "startForeground unavailable -> stop self to avoid system kill");
            AppUtils.saveCrashLog(this, new IllegalStateException("startForeground failed, sdk=" + Build.VERSION.SDK_INT));
            // running is cleared before stopSelf, so callers checking the flag see the failed
            // start at once.
            running = false;
            try { stopSelf(); } catch (Throwable ignore) {}
            return;
        }

        // Work and alarm scheduling share one try; if the work scheduling throws, the alarm is not
        // armed in that call.
        try { scheduleWorkManagerKeepAlive(this); scheduleAlarm(this); } catch (Throwable e) { AppLog.logFailure("job schedule failed: ", TAG, e); }
        try { registerScreenReceivers(); } catch (Throwable e) { AppLog.logFailure("register receiver failed: ", TAG, e); }
        try {
            pushTask = new ScheduledTask(1, this);
            // The push interval is in seconds with a floor of 10. Example: a stored 5 becomes 10
            // s, and the default is 60 s.
            int interval = AppUtils.launcherPrefs(this).getInt("push_interval", 60);
            if (interval < 10) interval = 10;
            mainHandler.postDelayed(pushTask, interval * 1000L);
        } catch (Throwable e) { AppLog.logFailure("push loop failed: ", TAG, e); }
        updateWakeLock();
        try { KeepAliveHelper.scheduleDeviceReport(this, "service"); } catch (Throwable e) { AppLog.logFailure("device report failed: ", TAG, e); }
        try { UpdateManager.checkForUpdate(this, false, null); } catch (Throwable e) { AppLog.logFailure("upgrade check failed: ", TAG, e); }
        Log.i(TAG, "service started");
    }

    @Override
    public final void onDestroy() {
        // Teardown undoes onCreate and handleCommand: the loop, wake lock, overlay, receivers and
        // the SSE thread.
        if (pushTask != null) {
            mainHandler.removeCallbacks(pushTask);
            pushTask = null;
        }
        if (wakeLock != null) {
            try { wakeLock.release(); } catch (Throwable ignore) {}
            wakeLock = null;
        }
        if (overlayWindow != null) {
            overlayWindow.destroy();
            overlayWindow = null;
        }
        // Each unregister is wrapped, because registration may have failed in onCreate, and
        // unregistering an unregistered receiver throws.
        try { unregisterReceiver(screenReceiver); } catch (Throwable ignore) {}
        try { unregisterReceiver(dialogReceiver); } catch (Throwable ignore) {}
        if (sseClient != null) {
            sseClient.thread.interrupt();
            sseClient = null;
        }
        // Cleared before the widget update, so the widget refresh sees the stopped state.
        running = false;
        StatusWidgetProvider.pushState(2, this);
        Log.i(TAG, "service stopped");
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Re-arms foreground on every start, so startForegroundService callers are satisfied
            // even when onCreate ran earlier.
            startForegroundSafely();
        } catch (Throwable e) {
            AppLog.logFailure("startForeground re-arm failed: ", TAG, e);
        }
        try {
            // A command failure is saved as a crash log instead of crashing the service.
            handleCommand(intent);
        } catch (Throwable e) {
            Log.e(TAG, "onStartCommand failed", e);
            AppUtils.saveCrashLog(this, e);
        }
        // Sticky restarts deliver a null intent, which handleCommand treats as "reconnect SSE".
        return START_STICKY;
    }

    /**
     * Actions matched in handleCommand; the static helpers below send some of them.
     */
    private static final String ACTION_OVERLAY_ON = "com.example.cg8.OVERLAY_ON";
    private static final String ACTION_OVERLAY_OFF = "com.example.cg8.OVERLAY_OFF";
    private static final String ACTION_OVERLAY_SUSPEND = "com.example.cg8.OVERLAY_SUSPEND";
    private static final String ACTION_PAGE_HIDDEN = "com.example.cg8.PAGE_HIDDEN";
    private static final String ACTION_HIDE_WEB = "com.example.cg8.HIDE_WEB";
    private static final String ACTION_SHOW_WEB = "com.example.cg8.SHOW_WEB";
    private static final String ACTION_OPEN_URL = "com.example.cg8.OPEN_URL";
    private static final String ACTION_REFRESH_ICON = "com.example.cg8.REFRESH_ICON";
    private static final String ACTION_WAKELOCK_APPLY = "com.example.cg8.WAKELOCK_APPLY";

    private static final String ACTION_PUSH_NOW = "com.example.cg8.PUSH_NOW";

    /**
     * Uses plain startService; any failure, such as a background-start restriction, is ignored.
     */
    public static void setOverlaySuspended(Context ctx, boolean suspended) {
        try {
            Intent i = new Intent(ctx, KeepAliveService.class);
            i.setAction(ACTION_OVERLAY_SUSPEND);
            i.putExtra("suspend", suspended);
            ctx.startService(i);
        } catch (Throwable ignore) {}
    }
    public static void notifyPageHidden(MainActivity activity, boolean hidden) {
        try {
            Intent i = new Intent(activity, KeepAliveService.class);
            i.setAction(ACTION_PAGE_HIDDEN);
            i.putExtra("hidden", hidden);
            activity.startService(i);
        } catch (Throwable ignore) {}
    }
    /** 把服务拉起来（优先前台服务，失败时退回普通 startService）。 */
    public static void startKeepAlive(Context ctx) {
        // Tries startForegroundService first and falls back to startService; both failures are
        // only logged.
        try {
            Intent i = new Intent(ctx, KeepAliveService.class);
            ctx.startForegroundService(i);
        } catch (Throwable e) {
            AppLog.logFailure("startForegroundService failed: ", TAG, e);
            try {
                Intent i = new Intent(ctx, KeepAliveService.class);
                ctx.startService(i);
            } catch (Throwable e2) { AppLog.logFailure("fallback startService failed: ", TAG, e2); }
        }
    }

    /** 会话头像：优先 payload.target_avatar（并缓存），其次本地缓存，否则为空（用首字占位）。 */
    public final String resolveAvatar(JSONObject payload, String st, long roomId) {
        // payload.target_avatar wins and is cached for later messages without one. An empty result
        // means the caller draws a letter tile.
        String avatarUrl = payload == null ? "" : payload.optString("target_avatar", "");
        if (!avatarUrl.isEmpty()) {
            AppUtils.cacheAvatar(this, st, roomId, avatarUrl);
            AppLog.appendAndLog(new StringBuilder("avatar: ").append(st).append(":").append(roomId), " from target_avatar", TAG);
            return avatarUrl;
        }
        String cached = AppUtils.getCachedAvatar(this, st, roomId);
        if (!cached.isEmpty()) {
            AppLog.appendAndLog(new StringBuilder("avatar: ").append(st).append(":").append(roomId), " from local room memory", TAG);
            return cached;
        }
        AppLog.appendAndLog(new StringBuilder("avatar: ").append(st).append(":").append(roomId), " none -> initial placeholder", TAG);
        return "";
    }

    /**
     * 会话标题：优先 payload.target_name / title（并缓存）；私聊可退回消息标题；
     * 其次本地缓存，最后默认文案。
     */
    public final String resolveTitle(JSONObject payload, String st, long roomId, String fallback) {
        // target_name first, then title. The envelope fallback applies only to non-room types, so
        // a group with no name uses the cache or the default string.
        String title = payload == null ? "" : payload.optString("target_name", "");
        if (title.isEmpty() && payload != null) title = payload.optString("title", "");
        boolean isRoom = "group".equals(st) || "channel".equals(st);
        if (title.isEmpty() && !isRoom) {
            title = fallback;
        }
        if (!title.isEmpty()) {
            // Any non-empty title is written to the room cache, which keeps the cache current.
            KeepAliveHelper.saveRoomTitle(this, st, roomId, title);
            AppLog.appendAndLog(new StringBuilder("title: ").append(st).append(":").append(roomId), " from target_name/title", TAG);
            return title;
        }
        String cached = KeepAliveHelper.getRoomTitle(this, st, roomId);
        if (!cached.isEmpty()) {
            AppLog.appendAndLog(new StringBuilder("title: ").append(st).append(":").append(roomId), " from local room memory", TAG);
            return cached;
        }
        Log.i(TAG, "title: " + st + ":" + roomId + " -> fallback \u65b0\u6d88\u606f");
        return getString(R.string.msg_default);
    }

    public final void registerScreenReceivers() {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        // API 33+ uses the overload that takes a flags argument; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(screenReceiver, screenFilter);

        IntentFilter dialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(dialogReceiver, dialogFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(dialogReceiver, dialogFilter);
    }

    /** 随机推送一条通知：文案优先取用户配置，缺省取资源数组。 */
    public final void pushRandomNotification() {
        // User lists are split into lines, and an empty list falls back to the resource arrays, so
        // both arrays are non-empty before nextInt.
        String[] cats = AppUtils.splitLines(AppUtils.getPushCategories(this));
        if (cats.length == 0) cats = getResources().getStringArray(R.array.push_categories);
        String[] texts = AppUtils.splitLines(AppUtils.getPushTexts(this));
        if (texts.length == 0) texts = getResources().getStringArray(R.array.push_texts);
        String category = cats[random.nextInt(cats.length)];
        String text = texts[random.nextInt(texts.length)];
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        int pushColor = AppUtils.launcherPrefs(this).getInt("push_icon", -1);
        // An out-of-range push_icon becomes -1. -1 picks a random avatar and badge; 0 to 3 pick
        // that avatar without a badge.
        if (pushColor < -1 || pushColor >= 4) pushColor = -1;
        int smallIcon; boolean badge;
        if (pushColor == -1) { smallIcon = AppUtils.avatarDrawables[random.nextInt(4)]; badge = random.nextBoolean(); }
        else { smallIcon = AppUtils.avatarDrawables[pushColor]; badge = false; }
        String notifyTitle = getString(R.string.notification_push) + " \u00b7 " + category;
        notifyMessage(smallIcon, R.string.btn_push_now, notifyTitle, text + "\n" + time, badge);
    }

    /**
     * IM 消息系统通知：按会话类型与强弱选择通道，支持 4 种样式、自定义大小图标和合并/独立显示。
     * explicitStyle/customXxx/headsUpOverride/mergeOverride 为预览测试覆盖项，-1/null/false 表示不覆盖。
     */
    public final void postImNotification(final String title, final String body, final String st, final long room, final long delivery, final String avatar, final JSONArray signals, final int unread, boolean forceWeak, final boolean simMsg, final String sessionKey, final int explicitStyle, final int customSmallIconRes, final String customSmallIconPath, final boolean headsUpOverride, final boolean headsUpValue, final int mergeOverride, final int customLargeIconRes, final String customLargeIconPath) {
        // Missing permission skips only the system notification; the message was already stored by
        // the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // 未授予通知权限：跳过系统通知，消息仍在列表可见
            AuthHeaders.writeDevLog(this, "log_sse", "\u7cfb\u7edf", "\u901a\u77e5\u6743\u9650\u672a\u6388\u4e88\uff1a\u7cfb\u7edf\u901a\u77e5\u5df2\u8df3\u8fc7\uff08\u8bf7\u5230\u7cfb\u7edf\u8bbe\u7f6e\u2192\u901a\u77e5\u7ba1\u7406\u5f00\u542f\uff09");
            Log.w(TAG, "im notify skipped: POST_NOTIFICATIONS not granted");
            return;
        }

        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;

        Intent contentIntent = new Intent(this, MainActivity.class);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 有 room 时点击直达会话卡片
        if (room > 0L) {
            String cardPath = "im/" + toChatType(st) + "/" + room + "?msg=" + delivery + "&float=1&embed=1";
            String cardUrl = MainSiteMatcher.buildOpenUrl(this, getString(R.string.push_base_url) + cardPath, null);
            contentIntent.putExtra("chat_card", cardUrl);
            contentIntent.putExtra("chat_card_title", title == null ? "" : title);
        }
        // true=每条独立通知；false=同会话叠加为一条
        boolean keepSeparate;
        // A preview override of 1 means separate and 0 means merged. Otherwise session mode 1
        // forces separate, 2 forces merged, and 0 defers to the global prefs, which give separate
        // only when merge_peer is false and mode is 1.
        if (mergeOverride >= 0) {
            keepSeparate = mergeOverride == 1;
        } else {
            int sessMode = (sessionKey != null && !sessionKey.isEmpty()) ? SessionPrefs.getDisplayMode(this, sessionKey) : 0;
            if (sessMode == 1) keepSeparate = true;
            else keepSeparate = sessMode != 2
                    && !getApplicationContext().getSharedPreferences("message_prefs", MODE_PRIVATE).getBoolean("merge_peer", true)
                    && getApplicationContext().getSharedPreferences("notify_mode_prefs", MODE_PRIVATE).getInt("mode", 0) == 1;
        }

        // 标题前缀：公告/置顶/精华信号
        StringBuilder titleBuilder = new StringBuilder();
        String signalTags;
        // Tags follow the order of the signals array; other signals add nothing.
        if (signals != null && signals.length() != 0) {
            StringBuilder tags = new StringBuilder();
            for (int i = 0; i < signals.length(); i++) {
                String signal = signals.optString(i, "");
                if ("announcement".equals(signal)) tags.append("[\u516c\u544a]");
                else if ("pinned".equals(signal)) tags.append("[\u7f6e\u9876]");
                else if ("essence".equals(signal)) tags.append("[\u7cbe\u534e]");
            }
            signalTags = tags.toString();
        } else {
            signalTags = "";
        }
        String contentTitle = titleBuilder.append(signalTags).append(title == null ? "" : title).toString();
        // The unread prefix appears only in merged mode with more than one unread. Example: unread
        // 3 prefixes the body with the wrapped count; separate mode never shows it.
        String contentText = new StringBuilder().append(!keepSeparate && unread > 1 ? AppLog.wrap(unread, "[", "\u6761] ") : "")
                .append(body == null ? "" : body).toString();
        boolean headsUp;
        if (headsUpOverride) {
            headsUp = headsUpValue;
        } else {
            // Without an override, a banner is forced for simulations or when the session has a
            // strong rule.
            headsUp = simMsg || SessionPrefs.isHeadsUp(this, sessionKey);
        }
        // A forced banner always picks the strong channel. Otherwise forceWeak blocks the
        // signal-based strong check.
        boolean isStrong = headsUp || (!forceWeak && isStrongAlert(this, st, signals));
        String channelId;
        if ("group".equals(st)) channelId = isStrong ? "teahouse_group_strong_v2" : "teahouse_group_weak_v2";
        else if ("channel".equals(st)) channelId = isStrong ? "teahouse_channel_strong_v2" : "teahouse_channel_weak_v2";
        else channelId = isStrong ? "teahouse_private_strong_v2" : "teahouse_private_weak_v2";
        int notificationId;
        if (keepSeparate) {
            // Separate mode takes the next counter id and records it under the room key so
            // onChatCardOpened can cancel it later.
            synchronized (this) {
                notificationId = nextNotificationId++;
            }
            String groupKey = st + ":" + room;
            synchronized (notificationIdsByRoom) {
                List<Integer> ids = notificationIdsByRoom.get(groupKey);
                if (ids == null) {
                    ids = new ArrayList<>();
                    notificationIdsByRoom.put(groupKey, ids);
                }
                ids.add(notificationId);
            }
        } else {
            // Merged mode reuses the stable per-room id, so the new notification replaces the old
            // one in place.
            notificationId = notificationIdFor(st, room);
        }

        Bitmap iconBm = AvatarLoader.loadAvatar(this, avatar);

        // 样式：开发者覆盖 > 用户设置；样式 3 仅开发模式可用
        int style = explicitStyle;
        if (style < 0) {
            if (getSharedPreferences("dev_mode_prefs", MODE_PRIVATE).getBoolean("enabled", false)
                    && getApplicationContext().getSharedPreferences("notify_style_dev_prefs", MODE_PRIVATE).getBoolean("dev_override", false)) {
                style = getApplicationContext().getSharedPreferences("notify_style_dev_prefs", MODE_PRIVATE).getInt("dev_style", 1);
                if (style < 0 || style > 3) style = 1;
            } else {
                style = getApplicationContext().getSharedPreferences("notify_style_prefs", MODE_PRIVATE).getInt("style", 1);
                if (style < 0 || style > 3) style = 1;
                if (style == 3 && !getSharedPreferences("dev_mode_prefs", MODE_PRIVATE).getBoolean("enabled", false)) style = 1;
            }
        }

        final int smallSize = (int) (getResources().getDisplayMetrics().density * 48.0F);
        Bitmap baseBm;
        if (iconBm != null) {
            // 头像居中裁成正方形并缩放，右下角叠加白色圆形角标
            int target = Math.max(1, smallSize);
            try {
                int iw = iconBm.getWidth();
                int ih = iconBm.getHeight();
                int edge = Math.min(iw, ih);
                // Centre-crops to a square. Example: 200×100 gives edge 100 taken from x offset
                // 50, then scaled to the 48 dp target.
                Bitmap square = Bitmap.createBitmap(iconBm, (iw - edge) / 2, (ih - edge) / 2, edge, edge);
                if (square.getWidth() != target || square.getHeight() != target) {
                    square = Bitmap.createScaledBitmap(square, target, target, true);
                }
                baseBm = square;
            } catch (Throwable t) {
                // If cropping or scaling throws, a blank bitmap of the target size is used, and
                // the badge is still drawn on it.
                baseBm = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(baseBm);
            float size = (float) target;
            float badgeDiameter = size * 0.44f;
            float cx = size - badgeDiameter / 2f - size * 0.03f, cy = cx;
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG); circlePaint.setColor(0xFFFFFFFF); canvas.drawCircle(cx, cy, badgeDiameter / 2f, circlePaint);
            Drawable badgeIcon = getDrawable(R.drawable.ic_notify_mono);
            if (badgeIcon != null) {
                int iconSize = Math.round(badgeDiameter * 0.6f);
                Drawable tinted = badgeIcon.mutate(); tinted.setTint(0xFF1F1A12);
                tinted.setBounds(Math.round(cx - iconSize / 2f), Math.round(cy - iconSize / 2f), Math.round(cx + iconSize / 2f), Math.round(cy + iconSize / 2f));
                tinted.draw(canvas);
            }
        } else {
            // 无头像：彩色圆角方块 + 白色首字
            int tileSize = Math.max(16, smallSize);
            Bitmap tile = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tile);
            Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG); tilePaint.setColor(PrefsStore.colorFor(title));
            float size = (float) tileSize; float cornerRadius = size * 0.2857143f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), cornerRadius, cornerRadius, tilePaint);
            String letter = PrefsStore.avatarInitial(title);
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(0xFFFFFFFF); textPaint.setTextAlign(Paint.Align.CENTER); textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            float textSize = (letter.length() > 1 ? 0.40f : 0.48f) * size; textPaint.setTextSize(textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically rather than on
            // the baseline.
            canvas.drawText(letter, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
            baseBm = tile;
        }

        // 大图标：自定义文件 > 自定义资源 > 头像 > 生成的底图
        Bitmap largeBitmap = null;
        try {
            // A custom file path wins, then a custom drawable resource. Failures are logged and
            // fall back to the avatar or generated tile.
            if (customLargeIconPath != null && !customLargeIconPath.isEmpty()) {
                largeBitmap = BitmapFactory.decodeFile(customLargeIconPath);
            }
            if (largeBitmap == null && customLargeIconRes >= 0) {
                Drawable drawable = getResources().getDrawable(customLargeIconRes, getTheme());
                int lw = drawable.getIntrinsicWidth(); int lh = drawable.getIntrinsicHeight();
                // Drawables with no intrinsic size, such as plain colours, are rendered at 96×96.
                if (lw <= 0) lw = 96;
                if (lh <= 0) lh = 96;
                largeBitmap = Bitmap.createBitmap(lw, lh, Bitmap.Config.ARGB_8888);
                Canvas largeCanvas = new Canvas(largeBitmap); drawable.setBounds(0, 0, lw, lh); drawable.draw(largeCanvas);
            }
        } catch (Throwable t) { AppLog.logFailure("resolveLargeIconBitmap failed: ", TAG, t); largeBitmap = null; }
        if (largeBitmap == null) {
            largeBitmap = (iconBm != null) ? iconBm : baseBm;
        }

        Notification.Builder builder = new Notification.Builder(this, channelId);

        Icon smallIcon;
        try {
            // Custom file first, then custom resource, then the default status icon. A file that
            // won't decode drops to the resource or the default.
            if (customSmallIconPath != null && !customSmallIconPath.isEmpty()) {
                Bitmap customBitmap = BitmapFactory.decodeFile(customSmallIconPath);
                if (customBitmap != null) smallIcon = Icon.createWithBitmap(customBitmap);
                else if (customSmallIconRes >= 0) smallIcon = Icon.createWithResource(this, customSmallIconRes);
                else smallIcon = Icon.createWithResource(this, R.drawable.ic_status);
            } else if (customSmallIconRes >= 0) {
                smallIcon = Icon.createWithResource(this, customSmallIconRes);
            } else {
                smallIcon = Icon.createWithResource(this, R.drawable.ic_status);
            }
        } catch (Throwable t) { AppLog.logFailure("resolveSmallIcon failed: ", TAG, t); smallIcon = Icon.createWithResource(this, R.drawable.ic_status); }

        // 非横幅时按云端 rules.set_only_alert_once（默认 true）决定是否只提醒一次
        boolean onlyAlertOnce = true;
        // Banners always alert. Other notifications follow the cloud rule, which counts as true
        // when the config or key is missing.
        if (headsUp) {
            onlyAlertOnce = false;
        } else {
            ConfigHolder config = PrefsStore.loadPushConfig(this);
            if (config.valid) {
                String json = (String) config.json;
                if (json != null) {
                    try {
                        JSONObject rules = new JSONObject(json).optJSONObject("rules");
                        if (rules != null) onlyAlertOnce = rules.optBoolean("set_only_alert_once", true);
                    } catch (Throwable ignore) {}
                }
            }
        }
        builder.setSmallIcon(smallIcon)
                .setColor(0xFFE97254)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(PendingIntent.getActivity(this, notificationId, contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setDefaults(headsUp ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        builder.setAutoCancel(true);

        // 样式 1/2：大图标 + 长文本；样式 0/3：对话样式（API 28+）
        if (style == 2) {
            builder.setLargeIcon(largeBitmap);
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
        } else if (style == 1) {
            builder.setLargeIcon(largeBitmap);
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The conversation sender is named after the title and uses the same large bitmap as
            // its icon.
            Person person = MessagingHelper.personBuilder()
                    .setName(title)
                    .setIcon(Icon.createWithBitmap(largeBitmap))
                    .build();
            Notification.MessagingStyle messagingStyle = MessagingHelper.messagingStyleFor(
                    MessagingHelper.prepareSelf(MessagingHelper.personBuilder()).build())
                    .addMessage(contentText, System.currentTimeMillis(), person);
            builder.setStyle(messagingStyle);
        } else {
            // Below API 28 the conversation styles fall back to big text with the avatar or
            // generated tile.
            builder.setLargeIcon(iconBm != null ? iconBm : baseBm);
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
        }

        // The notification id decides between replacement (merged) and a new entry (separate).
        nm.notify(notificationId, builder.build());
        AppLog.appendAndLog(new StringBuilder("im notify id=").append(notificationId).append(" type=").append(st)
                .append(" room=").append(room).append(" delivery=").append(delivery).append(" avatar=")
                .append(iconBm != null).append(" unread=").append(unread).append(" strong=").append(isStrong)
                .append(" style=").append(style).append(" sim=").append(simMsg).append(" headsUp=").append(headsUp)
                .append(" mode=").append(keepSeparate ? "\u6bcf\u6761\u72ec\u7acb" : "\u540c\u4f1a\u8bdd\u53e0\u52a0")
                .append(" channel=").append(channelId),
                (signals != null && signals.length() > 0 ? " signals=" + signals.toString() : ""), TAG);
        // 诊断：记录发出后通道当前重要性
        try {
            // Reads importance after posting, because the user may have lowered the channel below
            // what createChannel set; a missing channel logs -1.
            NotificationChannel ch = nm.getNotificationChannel(channelId);
            int importance = ch != null ? ch.getImportance() : -1;
            String importanceNote;
            switch (importance) {
                case NotificationManager.IMPORTANCE_NONE: importanceNote = "\u5b8c\u5168\u9759\u97f3"; break;
                case NotificationManager.IMPORTANCE_MIN: importanceNote = "\u6700\u4f4e\uff08\u65e0\u63d0\u793a\uff09"; break;
                case NotificationManager.IMPORTANCE_LOW: importanceNote = "\u4f4e\uff08\u8fdb\u680f\u65e0\u58f0\uff09"; break;
                case NotificationManager.IMPORTANCE_DEFAULT: importanceNote = "\u9ed8\u8ba4\uff08\u8fdb\u680f\u6709\u58f0\u4e0d\u6a2a\u5e45\uff09"; break;
                case NotificationManager.IMPORTANCE_HIGH: importanceNote = "\u9ad8\uff08\u6a2a\u5e45\uff09"; break;
                case NotificationManager.IMPORTANCE_MAX: importanceNote = "\u6700\u9ad8"; break;
                default: importanceNote = "\u672a\u77e5"; break;
            }
            AuthHeaders.writeDevLog(this, "log_sse", "\u7cfb\u7edf",
                    "\u901a\u77e5\u5df2\u53d1\u51fa id=" + notificationId + " \u901a\u9053=" + channelId + " \u91cd\u8981\u6027=" + importance + "(" + importanceNote + ")"
                    + " \u53ef\u6a2a\u5e45=" + (importance >= NotificationManager.IMPORTANCE_HIGH) + " \u5f3a\u5236\u6a2a\u5e45=" + headsUp
                    + " \u663e\u793a=" + (keepSeparate ? "\u6bcf\u6761\u72ec\u7acb" : "\u540c\u4f1a\u8bdd\u53e0\u52a0") + " \u6807\u9898=" + contentTitle);
        } catch (Throwable ignore) {}
    }

    /** 以前台服务启动：API 34+ 先试 specialUse，再试 dataSync，最后退回普通 startForeground。 */
    public final boolean startForegroundSafely() {
        // Returns false only when the status notification can't be built or every start attempt
        // throws.
        Notification notification;
        try {
            notification = buildStatusNotification(statusText.isEmpty() ? getString(R.string.status_connecting) : statusText);
        } catch (Throwable e) {
            AppLog.logFailure("build status notification failed: ", TAG, e);
            notification = null;
        }
        if (notification == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                // On API 34+ a successful special-use start returns at once; a failure falls
                // through to the data-sync attempt.
                ForegroundCompat.startSpecialUse(this, notification);
                return true;
            } catch (Throwable e) {
                AppLog.logFailure("startForeground(specialUse) failed: ", TAG, e);
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 29+ tries the data-sync type first; an exception there retries plain
                // startForeground with the same id 1.
                ForegroundCompat.startDataSync(this, notification);
            } else {
                startForeground(1, notification);
            }
        } catch (Throwable e) {
            AppLog.logFailure("startForeground(dataSync) failed: ", TAG, e);
            try {
                startForeground(1, notification);
            } catch (Throwable e1) {
                AppLog.logFailure("startForeground(plain) failed: ", TAG, e1);
                return false;
            }
        }
        return true;
    }

}
