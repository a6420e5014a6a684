/*
 * Keeps the chat conversation list in a local conversations table, and also tags outbound requests
 * and writes a local developer log. fetchConversationPage does one authenticated GET, either by
 * page or by since_version, and returns a PendingSync. initialSync, forceAlign and
 * refreshConversations loop over it, write each item through upsertConversation or
 * deleteConversation, and then save the list version. Those three are static synchronized, so they
 * share the class lock and never overlap, while each upsert also locks PrefsStore.class.
 * writeDevLog and readDevLog share logLock over files/dev_log.txt, which readLogEntries parses
 * into entries.
 */
package app.keepalive;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import common.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AuthHeaders {

    // ── 出站请求标注 ──
    //
    // 每条出站请求都带设备/类型/版本/渠道身份头；只设置请求头，不改请求体。
    public static volatile boolean headersAttached;

    /**
     * Must run before getResponseCode or any stream access, because HttpURLConnection rejects
     * request properties once connected. A null ctx adds nothing, and any failure is logged rather
     * than thrown, so the caller's request is not aborted.
     */
    public static void attachHeaders(Context ctx, HttpURLConnection c) {
        if (ctx == null) return;
        try {
            // Switches to the application context when one exists; otherwise the given ctx is
            // kept.
            if (ctx.getApplicationContext() != null) ctx = ctx.getApplicationContext();
        } catch (Throwable ignore) {}
        try {
            c.setRequestProperty("X-CG8-Device-Id", KeepAliveHelper.getDeviceKey(ctx));
            c.setRequestProperty("X-CG8-Device-Type", "android");
            c.setRequestProperty("X-CG8-App-Ver", String.valueOf(KeepAliveHelper.getVersionCode(ctx)));
            c.setRequestProperty("X-CG8-Channel", "cg8mini-android");
            // 仅签名开关开启后才声明签名版本，否则不发（legacy）。
            if (ctx.getApplicationContext().getSharedPreferences("cg8_switch", Context.MODE_PRIVATE)
                    .getBoolean("sign_enabled", false)) {
                c.setRequestProperty("X-CG8-Sig-Ver", String.valueOf(2));
            }
            // 本地存有配置校验值时原样附带。
            String cfgMd5 = ConfigCheck.storedMd5(ctx);
            // An empty stored value is treated like none, so an empty header is never sent.
            if (cfgMd5 != null && !cfgMd5.isEmpty())
                c.setRequestProperty("X-CG8-Config-Check", cfgMd5);
            // 只在首次附带时打印一次
            if (!headersAttached) {
                // The flag is set before logging so later calls skip the summary, which reads its
                // values back from the connection to show what was actually set.
                headersAttached = true;
                String p = c.getRequestProperty("X-CG8-Device-Id");
                // The device id is shortened to its first 6 characters plus an ellipsis, so
                // "abcdefgh" logs as "abcdef…"; an id of 6 or fewer characters logs as "?".
                Log.i("KeepAlive", "cg8 headers attached: id=" + (p != null && p.length() > 6 ? p.substring(0, 6) + "…" : "?")
                        + " type=" + c.getRequestProperty("X-CG8-Device-Type")
                        + " ver=" + c.getRequestProperty("X-CG8-App-Ver")
                        + " channel=" + c.getRequestProperty("X-CG8-Channel")
                        + " sigver=" + (c.getRequestProperty("X-CG8-Sig-Ver") == null ? "(legacy)" : c.getRequestProperty("X-CG8-Sig-Ver"))
                        + " cfgcheck=" + (c.getRequestProperty("X-CG8-Config-Check") == null ? "(off)" : "set"));
            }
        } catch (Throwable e) {
            AppLog.logFailure("cg8 header inject failed: ", "KeepAlive", e);
        }
    }

    /**
     * 把 conversations payload 的一项写入本地 conversations 表（按 sess 覆盖）。
     * 新值为空时沿用库里已有的 title/avatar/avatar_frame，然后缓存对话名与头像。
     */
    public static void upsertConversation(Context ctx, JSONObject o) {
        // Items with an unrecognized target_type or a non-positive target_id are dropped before
        // any database access.
        String type = normalizeTargetType(o.optString("target_type", ""));
        if (type.isEmpty()) return;
        long targetId = o.optLong("target_id", 0L);
        if (targetId <= 0L) return;
        String sess = "cg8://chat/" + sessionTypeLabel(type) + "/" + targetId;
        String title = o.optString("display_name", "");
        String avatar = o.optString("avatar", "");
        String avatarFrame = o.optString("avatar_frame", "");
        String preview = o.optString("last_content", "");
        String lastSenderName = o.optString("last_sender_name", "");
        // Non-private previews get a sender prefix with a full-width colon, so sender A with
        // content hi becomes "A：hi". Private chats keep the bare content.
        if (!lastSenderName.isEmpty() && !"private".equals(type))
            preview = lastSenderName + "："+preview;
        long lastMsgAt = o.optLong("last_msg_at", 0L);
        int unread = o.optInt("unread", 0);
        long lastDeliveryId = o.optLong("last_delivery_id", 0L);
        boolean pinned = o.optBoolean("is_pinned", false);
        boolean mute = o.optBoolean("mute", false);
        boolean hideMain = o.optBoolean("hide_main", false);
        // Holding the PrefsStore.class lock keeps the read of old values and the replace
        // together, so concurrent upserts of the same sess cannot interleave.
        synchronized (PrefsStore.class) {
            // This is the same shared database that deleteConversation deletes from.
            SQLiteDatabase db = LocalStoreHelper.shared(0, ctx).getWritableDatabase();
            String oldTitle = "";
            String oldAvatar = "";
            String oldFrame = "";
            Cursor cur = null;
            try {
                cur = db.query("conversations",
                        new String[]{"title", "avatar", "avatar_frame"}, "sess=?", new String[]{sess},
                        null, null, null);
                // Only the first matching row is read. A missing row or a read error leaves the
                // old values empty, so an empty new field is then stored as empty.
                if (cur != null && cur.moveToFirst()) {
                    oldTitle = cur.getString(0) == null ? "" : cur.getString(0);
                    oldAvatar = cur.getString(1) == null ? "" : cur.getString(1);
                    oldFrame = cur.getString(2) == null ? "" : cur.getString(2);
                }
            } catch (Throwable t) {
                Log.w("KeepAlive", "conversation put read failed: " + t);
            } finally {
                if (cur != null) cur.close();
            }
            ContentValues v = new ContentValues();
            v.put("sess", sess);
            v.put("conv_type", type);
            v.put("conv_id", targetId);
            v.put("title", title != null && !title.isEmpty() ? title : oldTitle);
            v.put("avatar", avatar != null && !avatar.isEmpty() ? avatar : oldAvatar);
            v.put("avatar_frame", avatarFrame != null && !avatarFrame.isEmpty() ? avatarFrame : oldFrame);
            // Unlike title, avatar and frame, the preview, counters and flags always take the
            // payload values, even when they are empty or zero.
            v.put("preview", preview == null ? "" : preview);
            // 秒级时间戳换算为毫秒
            v.put("last_msg_at", lastMsgAt > 0L ? (lastMsgAt < 100000000000L ? 1000L * lastMsgAt : lastMsgAt) : 0L);
            v.put("unread", unread);
            v.put("last_delivery_id", lastDeliveryId);
            v.put("pinned", pinned ? 1 : 0);
            v.put("mute", mute ? 1 : 0);
            v.put("hide_main", hideMain ? 1 : 0);
            v.put("updated_at", System.currentTimeMillis());
            try {
                // With CONFLICT_REPLACE, a row that clashes on a unique constraint is removed and
                // this full row is inserted, which is why the old title, avatar and frame were
                // read first.
                db.insertWithOnConflict("conversations", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Throwable t) {
                Log.w("KeepAlive", "conversation put failed: " + t);
            }
        }
        // Caching runs outside the lock and only for values present in the payload, never for
        // values kept from the database.
        if (!title.isEmpty()) KeepAliveHelper.saveRoomTitle(ctx, type, targetId, title);
        if (!avatar.isEmpty()) AppUtils.cacheAvatar(ctx, type, targetId, avatar);
    }

    /** 把 deleted item 对应的会话行从 conversations 表删除；能解析出会话即返回 true。 */
    public static boolean deleteConversation(Context ctx, Object deleted) {
        // Entries that are not JSON objects are ignored, so the caller does not count them.
        if (!(deleted instanceof JSONObject)) return false;
        JSONObject o = (JSONObject) deleted;
        String type = normalizeTargetType(o.optString("target_type", ""));
        long targetId = o.optLong("target_id", 0L);
        if (type.isEmpty() || targetId <= 0L) return false;
        String sess = "cg8://chat/" + sessionTypeLabel(type) + "/" + targetId;
        try {
            LocalStoreHelper.shared(0, ctx).getWritableDatabase().delete("conversations", "sess=?", new String[]{sess});
        } catch (Throwable t) {
            AppLog.logFailure("conversation delete failed: ", "KeepAlive", t);
        }
        // True is returned once the key parses, even if no row matched or the delete threw, and
        // refreshConversations counts that as a removal.
        return true;
    }

    // ── 对话列表：本地库(conversations表) + 增量拉取(since_version) ──

    /**
     * page>0: 按页全量拉取。
     * page<=0: 按 since_version 增量拉取。
     * 每页 page_size=100；失败返回 null。
     */
    public static PendingSync fetchConversationPage(Context ctx, String tk, int page, long since) {
        HttpURLConnection c = null;
        try {
            // With page > 0 this is a full page fetch and since is ignored; otherwise
            // since_version drives an incremental fetch and page is ignored.
            String url = page > 0
                    ? "https://api.service.example/api/v2/chat/conversations?page=" + page + "&page_size=100"
                    : "https://api.service.example/api/v2/chat/conversations?since_version=" + since
                            + "&page_size=100";
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("GET");
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestProperty("Authorization", "Bearer ".concat(tk));
            attachHeaders(ctx, c);
            int http = c.getResponseCode();
            String body = "";
            try {
                // Responses of 400 and above are read from the error stream, so the server's code
                // and msg can still be logged.
                InputStream is = http >= 400 ? c.getErrorStream() : c.getInputStream();
                if (is != null) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                    br.close();
                    // Lines are joined without separators, which leaves JSON bodies intact.
                    body = sb.toString();
                }
            } catch (Throwable ignore) {}
            Log.i("KeepAlive", "conversations GET page=" + page + " since=" + since + " http=" + http + " len=" + (body == null ? 0 : body.length()));
            writeDevLog(ctx, "log_pull", "PULL",
                    "GET conversations page=" + page + " since=" + since + " http=" + http);
            JSONObject resp = null; int code = 0;
            // A body that is not JSON leaves code at 0 and resp null, and a missing code also
            // reads as 0, so success needs both HTTP 200 and code 0.
            try { resp = new JSONObject(body); code = resp.optInt("code", 0); } catch (Throwable ignore) {}
            if (code != 0 || http != 200) {
                Log.w("KeepAlive", "conversations failed: http=" + http + " code=" + code
                        + " msg=" + (resp != null ? resp.optString("msg", "") : "")+" (401/10002 = token 失效，首装标记不写，下次触发重来)");
                return null;
            }
            JSONObject data = resp.optJSONObject("data");
            // Fields are read from the data object when the response wraps them, otherwise from
            // the top level.
            if (data != null) resp = data;
            PendingSync out = new PendingSync();
            out.items = new JSONArray();
            out.deleted = new JSONArray();
            out.total = -1;
            out.ok = true;
            out.items = resp.optJSONArray("items") == null ? new JSONArray() : resp.optJSONArray("items");
            out.deleted = resp.optJSONArray("deleted") == null ? new JSONArray() : resp.optJSONArray("deleted");
            // A missing total stays -1, meaning unknown; a missing list_version becomes 0 and a
            // missing has_more becomes false. Absent arrays become empty ones, so callers can loop
            // without null checks.
            out.total = resp.optInt("total", -1);
            out.listVersion = resp.optLong("list_version", 0L);
            out.hasMore = resp.optBoolean("has_more", false);
            return out;
        } catch (Throwable t) {
            Log.w("KeepAlive", "conversations failed: " + t);
            return null;
        } finally {
            // The connection is released on every path, including the early failure return.
            if (c != null) try { c.disconnect(); } catch (Throwable ignore) {}
        }
    }

    /** 按页全量重拉并覆盖本地库，随后写入清单版本。无 token 返回 -1，某页失败返回 -2，否则返回拉到的条数。 */
    public static synchronized int forceAlign(Context ctx) {
        // Unlike initialSync, this ignores initial_sync_done and always starts from page 1. Items
        // are only upserted, so local rows that are absent from the server stay.
        String tk = PushPrefs.getJwtToken(ctx);
        if (tk.isEmpty()) return -1;
        int apiTotal = -1;
        // Starts from the stored version, so a run whose pages report no list_version saves that
        // version unchanged.
        long listVersion = PrefsStore.conversationPrefs(ctx).getLong("list_version", 0L);
        int fetched = 0;
        // At most 50 pages of 100 items, so up to 5000 items per run.
        for (int page = 1; page <= 50; page++) {
            PendingSync out = fetchConversationPage(ctx, tk, page, 0L);
            if (out == null || !out.ok) {
                Log.w("KeepAlive", "conversation force-align failed at page=" + page + ", keep local as-is");
                // Pages already upserted stay written, but the version and sync markers are left
                // untouched.
                return -2;
            }
            if (out.total >= 0) apiTotal = out.total;
            if (out.listVersion > 0L) listVersion = out.listVersion;
            for (int i = 0; i < out.items.length(); i++) {
                JSONObject r = out.items.optJSONObject(i);
                if (r != null) { upsertConversation(ctx, r); fetched++; }
            }
            // Stops on an empty page or once the count reaches total. With total 230 the count
            // goes 100, 200, 230, and the loop ends after page 3; only object items are counted.
            if (out.items.length() == 0 || (apiTotal >= 0 && fetched >= apiTotal)) break;
        }
        PrefsStore.saveListVersion(ctx, listVersion);
        PrefsStore.markSyncDone(ctx, listVersion);
        try { ctx.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(ctx.getPackageName())); }
        catch (Throwable ignore) {}
        Log.i("KeepAlive", "conversation force-align done fetched=" + fetched + " total=" + apiTotal + " listVersion=" + listVersion);
        return fetched;
    }

    /** 增量刷新：库保留，用 since=本地版本拉取变更。全部收敛才前移版本；失败或 has_more 未收敛则不前移。 */
    public static synchronized void refreshConversations(Context ctx, String tk, String reason, boolean force) {
        // Does nothing until initial_sync_done is true in conversation_init_v1.
        if (tk.isEmpty()) return;
        SharedPreferences conv = ctx.getApplicationContext().getSharedPreferences("conversation_init_v1", Context.MODE_PRIVATE);
        if (!conv.getBoolean("initial_sync_done", false)) return;
        long now = System.currentTimeMillis();
        long last = conv.getLong("last_refresh_at", 0L);
        // Without force, this runs at most once per 30 minutes (1800000 ms) after the last
        // successful refresh; failed runs never update last_refresh_at.
        if (!force && now - last < 30L * 60L * 1000L) return;

        SharedPreferences cp = PrefsStore.conversationPrefs(ctx);
        long since = cp.getLong("list_version", 0L);
        // With no stored version, only page 1 is fetched as a full page and its list_version is
        // stored; deletions are not applied on this path.
        if (since <= 0L) {
            PendingSync out = fetchConversationPage(ctx, tk, 1, 0L);
            if (out == null || !out.ok) return;
            for (int i = 0; i < out.items.length(); i++) {
                JSONObject r = out.items.optJSONObject(i);
                if (r != null) upsertConversation(ctx, r);
            }
            PrefsStore.saveListVersion(ctx, out.listVersion);
            conv.edit().putLong("last_refresh_at", System.currentTimeMillis()).apply();
            return;
        }
        // 按 has_more 续拉，最多 50 次；末页的 list_version 作为新版本。
        long maxVersion = since;
        boolean committed = false;
        int upserts = 0, removes = 0;
        // A failed page returns without saving a version or a refresh time, but writes from
        // earlier pages remain.
        for (int page = 0; page < 50; page++) {
            PendingSync out = fetchConversationPage(ctx, tk, 0, maxVersion);
            if (out == null || !out.ok) return;
            for (int i = 0; i < out.items.length(); i++) {
                JSONObject r = out.items.optJSONObject(i);
                if (r != null) { upsertConversation(ctx, r); upserts++; }
            }
            for (int i = 0; i < out.deleted.length(); i++) {
                if (deleteConversation(ctx, out.deleted.opt(i))) removes++;
            }
            // has_more false ends the loop; a missing or zero list_version keeps the previous
            // value.
            if (!out.hasMore) { committed = true; maxVersion = out.listVersion > 0L ? out.listVersion : maxVersion; break; }
        }
        if (!committed) {
            Log.w("KeepAlive", "conversation refresh not settled (has_more still true), version untouched (" + reason + ")");
            return;
        }
        // The version only moves forward; a smaller or equal value is not saved.
        if (maxVersion > since) PrefsStore.saveListVersion(ctx, maxVersion);
        conv.edit().putLong("last_refresh_at", System.currentTimeMillis()).apply();
        // The broadcast goes out only when at least one row was upserted or removed.
        if (upserts > 0 || removes > 0) {
            Log.i("KeepAlive", "conversation refresh (" + reason + ") updated=" + upserts + " deleted=" + removes + " version=" + maxVersion);
            try { ctx.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(ctx.getPackageName())); }
            catch (Throwable ignore) {}
        }
    }

    /** 首次对话全量拉取：未完成首装时按页拉取写库，直到空页或条数达到 total。
     * 水位对齐成功后才记录完成并写入清单版本；任一步失败都不落标记，下次重来。 */
    public static synchronized void initialSync(Context ctx, String tk, String reason) {
        if (tk.isEmpty()) return;
        SharedPreferences conv = ctx.getApplicationContext().getSharedPreferences("conversation_init_v1", Context.MODE_PRIVATE);
        if (conv.getBoolean("initial_sync_done", false)) return;
        int page = 1, apiTotal = -1, fetchedTotal = 0, pages = 0;
        long maxDeliveryId = 0L, listVersion = 0L;
        // Uses the same paging and stop rule as forceAlign: up to 50 pages, ending on an empty
        // page or when fetched items reach total.
        for (; page <= 50; page++) {
            PendingSync out = fetchConversationPage(ctx, tk, page, 0L);
            if (out == null || !out.ok) {
                Log.w("KeepAlive", "conversation initial sync failed at page=" + page
                        + " (" + reason + "), keep init flag unset");
                return;
            }
            pages++;
            if (out.total >= 0) apiTotal = out.total;
            if (out.listVersion > 0L) listVersion = out.listVersion;
            for (int i = 0; i < out.items.length(); i++) {
                JSONObject r = out.items.optJSONObject(i);
                if (r != null) {
                    // Tracks the highest last_delivery_id across all pages. With no items it stays
                    // 0, and that value is what alignWatermark receives.
                    maxDeliveryId = Math.max(maxDeliveryId, r.optLong("last_delivery_id", 0L));
                    upsertConversation(ctx, r);
                    fetchedTotal++;
                }
            }
            if (out.items.length() == 0 || (apiTotal >= 0 && fetchedTotal >= apiTotal)) break;
        }
        // 水位以最大 last_delivery_id 对齐成功后才落标记与版本。
        if (!ManualAlignHelper.alignWatermark(ctx, tk, maxDeliveryId, reason)) {
            Log.w("KeepAlive", "conversation initial sync watermark not settled (" + reason
                    + "), keep init flag unset");
            return;
        }
        PrefsStore.markSyncDone(ctx, listVersion);
        Log.i("KeepAlive", "conversation initial sync done (" + reason + ") pages=" + pages
                + " items=" + fetchedTotal + " total=" + apiTotal
                + " listVersion=" + listVersion);
        try { ctx.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(ctx.getPackageName())); }
        catch (Throwable ignore) {}
    }

    /** 会话 URI 中的类型段：group/channel 原样，其余为 "room"。 */
    public static String sessionTypeLabel(String t) {
        // Called with normalized types, so "private", the only other value, maps to room.
        if ("group".equals(t)) return "group";
        if ("channel".equals(t)) return "channel";
        return "room";
    }

    /** 归一化 targetType：room/user/private/chat/p → "private"；group/g → "group"；channel/c → "channel"；其余为空串。 */
    public static String normalizeTargetType(String raw) {
        if (raw == null) return "";
        // Trims and lowercases first, so " G " maps to group.
        String t = raw.trim().toLowerCase();
        if ("room".equals(t) || "user".equals(t) || "private".equals(t) || "chat".equals(t) || "p".equals(t)) return "private";
        if ("group".equals(t) || "g".equals(t)) return "group";
        if ("channel".equals(t) || "c".equals(t)) return "channel";
        return "";
    }

    /**
     * Posts the task to the main looper's queue and returns at once, so even on the main thread
     * the task runs later, not inline.
     */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // ── 诊断：本地开发者日志 ──
    //
    // 按日志类别的开关（dev_log_prefs）开启时才写入 files/dev_log.txt，每行带 [标签] 前缀。

    /** 开关开启时追加一行日志；内容超 8000 字符截断，文件达 1MB 后重写。 */
    public static void writeDevLog(Context ctx, String key, String tag, String msg) {
        // Any failure, I/O included, is swallowed, so logging never disturbs the caller.
        try {
            // Each key is its own switch in dev_log_prefs, such as log_pull used by
            // fetchConversationPage; a missing key means off.
            if (!ctx.getSharedPreferences("dev_log_prefs", Context.MODE_PRIVATE).getBoolean(key, false)) return;
            if (msg == null) msg = "";
            // Carriage returns and newlines become spaces, so every entry stays on one line, which
            // readLogEntries relies on.
            String text = (msg.length() > 8000 ? msg.substring(0, 8000) + "…(截断)" : msg)
                    .replace("\r", " ").replace("\n", " ");
            String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date()) + " [" + tag
                    + "] " + text + "\n";
            synchronized (logLock) {
                File f = new File(ctx.getApplicationContext().getFilesDir(), "dev_log.txt");
                // Once the file reaches 1048576 bytes, the next write opens without append, which
                // truncates the file so it restarts with this line.
                boolean append = f.exists() && f.length() < 1048576L;
                FileOutputStream out = new FileOutputStream(f, append);
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
        } catch (Throwable ignore) {}
    }

    /** 解析日志文本为条目：形如「时刻 [标签] 内容」的行拆成三段，其余整行作为内容。
     * 空行跳过；返回空列表由调用方显示「暂无日志」。 */
    public static ArrayList<DevLogEntry> readLogEntries(Context ctx) {
        String text = readDevLog(ctx);
        ArrayList<DevLogEntry> out = new ArrayList<>();
        if (text == null || text.isEmpty()) return out;
        for (String line : text.split("\n")) {
            if (line.isEmpty()) continue;
            DevLogEntry e = new DevLogEntry();
            // The timestamp is 18 characters (MM-dd HH:mm:ss.SSS), so searching for " [" from
            // index 15 finds the tag opener at index 18. A timestamp followed by " [PULL] GET x"
            // yields that timestamp as time, PULL as tag and "GET x" as text.
            int t1 = line.indexOf(" [", 15);
            int t2 = t1 < 0 ? -1 : line.indexOf(']', t1 + 2);
            if (t1 > 0 && t2 > t1) {
                e.time       = line.substring(0, t1).trim();
                e.tag     = line.substring(t1 + 2, t2).trim();
                e.text   = line.substring(t2 + 1).trim();
            } else {
                e.text   = line; // 非此格式整行兜底
            }
            out.add(e);
        }
        return out;
    }

    /**
     * One lock guards dev_log.txt for both writeDevLog and readDevLog, so a read never overlaps a
     * truncating write.
     */
    public static final Object logLock = new Object();

    /** 格式化 body JSON，返回 null 表示不是合法 JSON。 */
    public static String prettyJson(String body) {
        try {
            String s = body.trim();
            // Text starting with "[" is formatted as an array and anything else as an object,
            // indented by 2 spaces; a null body also returns null.
            if (s.startsWith("[")) return new JSONArray(s).toString(2);
            return new JSONObject(s).toString(2);
        } catch (Throwable t) {
            return null;
        }
    }

    /** 读日志原文，取最新 512KB 尾段。 */
    public static String readDevLog(Context ctx) {
        synchronized (logLock) {
            try {
                File f = new File(ctx.getApplicationContext().getFilesDir(), "dev_log.txt");
                if (!f.exists()) return "";
                long len = f.length();
                final int MAX_TAIL = 512 * 1024;
                // Reads only the last 524288 bytes, so a 600000-byte file skips 75712 bytes and
                // reads 524288.
                long start = Math.max(0L, len - MAX_TAIL);
                FileInputStream in = new FileInputStream(f);
                if (start > 0) in.skip(start);
                int need = (int) (len - start);
                byte[] buf = new byte[need];
                int n = in.read(buf);
                in.close();
                return n <= 0 ? "" : new String(buf, StandardCharsets.UTF_8);
            } catch (Throwable t) {
                // Read errors come back as a message string rather than an exception.
                return "(读取失败: " + t + ")";
            }
        }
    }

    /**
     * Reads the whole stream as UTF-8, dropping line breaks so "a\nb" becomes "ab", and closes it;
     * a null stream gives an empty string.
     */
    public static String readStream(InputStream is) throws IOException {
        if (is == null) return "";
        BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) sb.append(line);
        br.close();
        return sb.toString();
    }

}
