/*
 * Keeps local per-conversation notification preferences in step with the server. markDirty records
 * a conversation URL with upsert or reset in a JSON map kept in the conv_pref_sync_v1 prefs and
 * posts a flush task 500 ms later. flushPending sends one entry at a time on a background thread,
 * guarded by sending. scheduleRetry reposts with growing delays when no token is available.
 * syncOnStart pushes leftover entries and starts one fetch of the server state. Delayed work goes
 * through one main-looper Handler, and all methods share the static fields below.
 */
package app.keepalive;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/** conv-pref 云同步态机。
 *  dirty 脏表 key=会话 URL value=upsert/reset
 *  单飞发送 + 退避重试 + 500ms 合并发送 + 启动时拉取 */
public abstract class SyncStore {
    private static final String PREF_NAME = "conv_pref_sync_v1";
    private static final String PREF_DIRTY = "dirty"; // JSON object: {url: "upsert"|"reset"}

    /** 重试退避延迟（ms），按重试次数取，超出后用最后一项 */
    public static final long[] retryDelays = {1000, 2000, 4000, 8000, 15000, 30000};

    /**
     * sending makes flushPending single-flight: while it is true, further flushes return at once.
     * It is set just before the POST thread starts.
     */
    public static boolean sending = false;
    /**
     * flushTask and retryTask hold the currently posted runnables so they can be removed before a
     * replacement is posted.
     */
    public static ActionTask flushTask = null;
    public static ActionTask retryTask = null;
    /**
     * retryCount indexes retryDelays and is reset to 0 by markDirty.
     */
    public static int retryCount = 0;
    /**
     * fetching stops syncOnStart from starting a second conv-pref-get thread while it is set.
     */
    public static boolean fetching = false;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SharedPreferences prefs(Context ctx) {
        // The store is always resolved through the application context, so every Context sees the
        // same store.
        return ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** 启动时：有脏表先发送；已登录则拉取云端 conv-pref */
    public static void syncOnStart(ContextWrapper contextWrapper, String config) {
        Context context = contextWrapper.getApplicationContext();
        Context appContext = context.getApplicationContext();
        // The earlier posted flush is removed so the entries are flushed now instead of by that
        // task.
        if (loadDirtyMap(appContext).length() != 0) {
            if (flushTask != null) {
                mainHandler.removeCallbacks(flushTask);
            }
            flushPending(appContext);
        }
        String token = PushPrefs.getJwtToken(context);
        // Without a token no fetch is started. The callback receives the same context, config and
        // token used here.
        if (!token.isEmpty() && !fetching) {
            fetching = true;
            String deviceKey = KeepAliveHelper.getDeviceKey(context);
            ConvPrefCallback callback = new ConvPrefCallback(context, config, token);
            new Thread(new KeepAliveTask(deviceKey, token, context, callback, 2), "conv-pref-get").start();
        }
    }

    /** 取脏表第一项发送；未登录则排队重试，无法解析的项直接移除 */
    public static void flushPending(Context ctx) {
        // Returns while a send is in flight and leaves the map unchanged for a later flush.
        if (sending) {
            return;
        }
        JSONObject dirty = loadDirtyMap(ctx);
        if (dirty.length() == 0) {
            return;
        }
        String token = PushPrefs.getJwtToken(ctx);
        if (token.isEmpty()) {
            scheduleRetry(ctx);
            return;
        }
        // Only the first key the iterator yields is sent per call, and a missing action value
        // defaults to upsert.
        String key = (String) dirty.keys().next();
        String action = dirty.optString(key, "upsert");
        ConvTarget target = parseConvKey(key);
        // An unparseable key is dropped from the stored map and the flush restarts, so one bad
        // entry does not block the rest. apply updates the in-memory prefs at once, so the next
        // call no longer sees the key. Each pass removes a key, which ends the recursion.
        if (target == null) {
            JSONObject map = loadDirtyMap(ctx);
            map.remove(key);
            prefs(ctx).edit().putString(PREF_DIRTY, map.toString()).apply();
            flushPending(ctx);
            return;
        }
        JSONObject body = new JSONObject();
        // A JSON failure is ignored, and the partly built body is still sent.
        try {
            body.put("scope", "account");
            body.put("conv_type", (String) target.convType);
            body.put("conv_id", target.convId);
            // A reset body carries only the scope, target and action. An upsert body carries the
            // four current preference values and a timestamp in seconds.
            if ("reset".equals(action)) {
                body.put("action", "reset");
            } else {
                body.put("strong_on", SessionPrefs.isStrongOn(ctx, key) ? 1 : 0);
                body.put("normal_on", SessionPrefs.isNormalOn(ctx, key) ? 1 : 0);
                body.put("display_mode", SessionPrefs.getDisplayMode(ctx, key));
                body.put("heads_up", SessionPrefs.isHeadsUp(ctx, key) ? 1 : 0);
                body.put("updated_at", System.currentTimeMillis() / 1000);
            }
        } catch (Throwable ignored) {
        }
        // sending is set before the thread starts, and the map entry itself is not removed here.
        sending = true;
        String actionCopy = action;
        // 发送前的本地状态快照（reset 时为 "reset"）
        String statePatch = "reset".equals(actionCopy) ? "reset" : encodePrefs(ctx, key);
        SyncCallback callback = new SyncCallback(ctx, key, actionCopy, statePatch);
        new Thread(new ConvPrefPostTask("https://backend.example/push/app/conv-pref", token, ctx, body, callback), "conv-pref-post").start();
    }

    /** 写入脏标记，清除重试并在 500ms 后合并发送 */
    public static void markDirty(Context ctx, String convUrl, String action) {
        JSONObject dirty = loadDirtyMap(ctx);
        try {
            // A later mark for the same URL overwrites the earlier one, so only the newest action
            // is kept.
            dirty.put(convUrl, action);
            prefs(ctx).edit().putString(PREF_DIRTY, dirty.toString()).apply();
        } catch (Throwable ignored) {
        }
        // A new change cancels any waiting retry and restarts backoff at the first delay.
        if (retryTask != null) {
            mainHandler.removeCallbacks(retryTask);
            retryTask = null;
        }
        retryCount = 0;
        // Each call replaces the pending flush task, so several marks within 500 ms leave one
        // flush task, which runs 500 ms after the last mark.
        if (flushTask != null) {
            mainHandler.removeCallbacks(flushTask);
        }
        flushTask = new ActionTask(3, ctx);
        mainHandler.postDelayed(flushTask, 500L);
    }

    /** 仅对可解析的会话 URL 标记 upsert */
    public static synchronized void markPrefsDirty(Context ctx, String convUrl) {
        // URLs that fail to parse are never written here; markDirty itself does not check the URL.
        if (parseConvKey(convUrl) == null) {
            return;
        }
        markDirty(ctx, convUrl, "upsert");
    }

    /** 脏表非空且没有待执行的重试时，按退避延迟排一次重试 */
    public static void scheduleRetry(Context ctx) {
        // Nothing is scheduled when the map is empty or a retry is already waiting.
        if (loadDirtyMap(ctx).length() != 0 && retryTask == null) {
            // Backoff: retryCount 0 waits 1000 ms, 2 waits 4000 ms, and 5 or more waits 30000 ms.
            // The count grows with every scheduled retry.
            long delay = retryDelays[Math.min(retryCount, 5)];
            retryCount++;
            ActionTask task = retryTask = new ActionTask(2, ctx);
            mainHandler.postDelayed(task, delay);
        }
    }

    /** 解析 cg8://chat/{type}/{id} 会话 URL；非法时返回 null */
    public static ConvTarget parseConvKey(String conversationUrl) {
        if (conversationUrl == null || !conversationUrl.startsWith("cg8://chat/")) {
            return null;
        }
        // Any query string is cut off before splitting. For the prefix followed by t/42?x=1, the
        // segments are t and 42, giving id 42 and type normalizeTargetType(t). Segments after the
        // second are ignored.
        int qi = conversationUrl.indexOf('?');
        String base = qi > 0 ? conversationUrl.substring(0, qi) : conversationUrl;
        String[] seg = base.substring("cg8://chat/".length()).split("/");
        if (seg.length < 2 || seg[1].isEmpty()) {
            return null;
        }
        long convId;
        try {
            // An id that is not a positive long, such as 0, -3 or abc, makes the URL invalid.
            convId = Long.parseLong(seg[1]);
            if (convId <= 0) {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
        String convType = AuthHeaders.normalizeTargetType(seg[0]);
        // An empty result from normalizeTargetType means the type is unknown.
        if (convType.isEmpty()) {
            return null;
        }
        ConvTarget target = new ConvTarget();
        target.convType = convType;
        target.convId = convId;
        return target;
    }

    /** 把本地会话状态编码为 strong:normal:mode:headsUp 指纹 */
    public static String encodePrefs(Context context, String convUrl) {
        // Booleans are written as 1 or 0 in the fixed order strong, normal, display mode,
        // heads-up.
        return (SessionPrefs.isStrongOn(context, convUrl) ? 1 : 0) + ":"
                + (SessionPrefs.isNormalOn(context, convUrl) ? 1 : 0) + ":"
                + SessionPrefs.getDisplayMode(context, convUrl) + ":"
                + (SessionPrefs.isHeadsUp(context, convUrl) ? 1 : 0);
    }

    /** 读取脏表，解析失败时返回空表 */
    public static JSONObject loadDirtyMap(Context context) {
        try {
            // A missing entry reads as {}, and a corrupt one also yields an empty map. Unreadable
            // state therefore counts as nothing pending and is overwritten by the next markDirty.
            return new JSONObject(prefs(context).getString(PREF_DIRTY, "{}"));
        } catch (Throwable e) {
            return new JSONObject();
        }
    }
}
