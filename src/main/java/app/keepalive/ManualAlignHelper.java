/*
 * Catches the local message store up with the server through one delta endpoint, keyed by a
 * delivery-id cursor kept in shared preferences. startSync guards a single background run with an
 * atomic flag and hands the work to KeepAliveTask. fetchDelta performs one authenticated GET and,
 * when asked, feeds each item to ingestMessages, which normalises text, time, target and mention
 * flags before KeepAliveHelper.addMessage and then advances the cursor. resolveCursor and
 * alignWatermark choose the starting cursor from the stored value, the local maximum or the
 * server's latest id, and notifyResult delivers results to callers on the main thread.
 */
package app.keepalive;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.cg8.R;

/**
 * 消息增量追平。
 * 走 GET /api/v2/chat/messages/delta?since_delivery_id=&limit=（Bearer + X-Im-Token 双鉴权）。
 */
public abstract class ManualAlignHelper {

    private static final String TAG = "KeepAlive";

    /** 防止并发拉取 */
    public static final AtomicBoolean syncRunning = new AtomicBoolean(false);
    /** delta message 首元素字段形状日志(仅一次) */
    public static volatile boolean loggedShape = false;

    /** 在主线程回调结果 */
    public static void notifyResult(final ResultCallback cb, final int tgCount, final int pushed, final String status) {
        // A new main-looper Handler per call lets background code report without holding one;
        // DeviceReportTask receives the callback and the three values.
        new Handler(Looper.getMainLooper()).post(new DeviceReportTask(cb, tgCount, pushed, status));
    }

    /** 把后台消息解析后逐条喂给 KeepAliveHelper 入库。返回入库数。 */
    public static int ingestMessages(Context ctx, JSONObject m) {
        String tt = m.optString("target_type", "");
        // Only group and channel are recognised; any other target_type, including a missing or
        // empty one, is stored as private.
        String bucket = "group".equals(tt) ? "group" : "channel".equals(tt) ? "channel" : "private";
        long tid = m.optLong("target_id", 0);
        String title = m.optString("target_name", "");
        String avatar = m.optString("target_avatar", "");
        long btid = tid;
        // Title and avatar from the payload are cached only for a positive target id; missing ones
        // fall back to the cache and then, for the title only, to a default string.
        if (btid > 0) {
            if (!title.isEmpty()) KeepAliveHelper.saveRoomTitle(ctx, bucket, tid, title);
            if (!avatar.isEmpty()) AppUtils.cacheAvatar(ctx, bucket, tid, avatar);
        }
        if (title.isEmpty()) title = KeepAliveHelper.getRoomTitle(ctx, bucket, tid);
        if (avatar.isEmpty()) avatar = AppUtils.getCachedAvatar(ctx, bucket, tid);
        if (title.isEmpty()) title = ctx.getString(R.string.ka_default_room);
        JSONArray arr = m.optJSONArray("messages");
        if (arr == null) return 0;
        // Logs the first message of the first non-empty batch once per process to record the
        // payload's field layout.
        if (!loggedShape && arr.length() > 0) {
            loggedShape = true;
            JSONObject f = arr.optJSONObject(0);
            Log.i("KeepAlive", "delta message shape=" + (f == null ? "null" : f.toString()));
        }
        int added = 0;
        for (int j = 0; j < arr.length(); j++) {
            JSONObject mo = arr.optJSONObject(j);
            if (mo == null) continue;
            long dl = mo.optLong("delivery_id", 0);
            String txt = mo.optString("content", "");
            String mt = mo.optString("msg_type", "");
            // The type falls back from msg_type to content_type and then to text.
            if (mt.isEmpty()) mt = mo.optString("content_type", "");
            if (mt.isEmpty()) mt = "text";
            String sname = mo.optString("sender_name", "");
            // Media and special types replace the content with a fixed placeholder label; text
            // keeps its content, and an unknown type keeps it too, using a generic placeholder
            // only when the content is empty.
            switch (mt) {
                case "text": break;
                case "image": txt = "[图片]"; break;
                case "audio": case "voice": txt = "[语音]"; break;
                case "video": txt = "[视频]"; break;
                case "file": txt = "[文件]"; break;
                case "card": case "business_card": txt = "[名片]"; break;
                case "image_album": case "album": txt = "[图集]"; break;
                case "sticker": case "gif": case "emoji": txt = "[动画表情]"; break;
                case "location": txt = "[位置]"; break;
                case "red_packet": case "redpacket": txt = "[红包]"; break;
                case "recall": case "revoke": txt = "消息已撤回"; break;
                default: if (txt.isEmpty()) txt = "[消息]"; break;
            }
            // Group and channel previews get the sender name prefixed with a full-width colon;
            // private ones do not.
            if (!"private".equals(bucket) && !sname.isEmpty()) {
                txt = sname + "：" + txt;
            }
            long rt = 0;
            // The first key with a positive value wins; 0 is stored when no key has one.
            for (String key : new String[]{"created_at", "send_time", "create_time", "msg_time", "sendTime", "time", "timestamp"}) {
                long v = mo.optLong(key, 0);
                if (v > 0) {
                    /* 秒级时间戳换成毫秒 */
                    if (v < 100000000000L) v *= 1000L;
                    // Values below 100000000000 are treated as seconds, so 1700000000 becomes
                    // 1700000000000 ms, while a value already in milliseconds passes through
                    // unchanged.
                    rt = v;
                    break;
                }
            }
            // A deep link is built only for a positive target id; private chats use the room path
            // segment, and without an id the target is null.
            String target = btid > 0 ? "cg8://chat/" + ("group".equals(bucket) ? "group"
                    : "channel".equals(bucket) ? "channel" : "room") + "/" + tid : null;
            JSONArray sigs = mo.optJSONArray("signals");
            boolean mentioned = false;
            if (sigs != null) {
                for (int s = 0; s < sigs.length(); s++) {
                    String sg = sigs.optString(s, "");
                    if ("mention".equals(sg) || "mention_all".equals(sg)) { mentioned = true; break; }
                }
            }
            boolean ins = KeepAliveHelper.addMessage(ctx, title, txt, ctx.getString(R.string.ka_default_sender),
                    null, bucket, dl, target, rt, avatar, mentioned);
            // Only messages that addMessage reports as inserted are counted.
            if (ins) added++;
            // The cursor is advanced for every message with a positive delivery id, whether
            // inserted or not; saveCursor ignores values that are not above the stored one.
            if (dl > 0 && dl > 0) saveCursor(ctx, dl);
        }
        return added;
    }

    /**
     * 取增量起点: SP 游标 > 本地库 MAX(dl) > 用 9999999999999 试水拿服务端 latest_delivery_id
     * 作初始水位(不回灌历史)。都拿不到返回 0。
     */
    public static long resolveCursor(Context ctx, String jwt, String tag) {
        // A stored cursor wins outright, so the local and server lookups below run only when none
        // has been saved.
        long saved = ctx.getApplicationContext().getSharedPreferences("delta_cursor_v1", 0)
                .getLong("since_delivery_id", 0);
        if (saved > 0) return saved;
        Cursor cursor = null;
        long localMax = 0;
        try {
            cursor = LocalStoreHelper.shared(1, ctx).getReadableDatabase()
                    .rawQuery("SELECT MAX(dl) FROM messages WHERE dl>0", null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                localMax = cursor.getLong(0);
            }
        } catch (Throwable t) {
            Log.w(TAG, "maxDeliveryId failed: " + t);
        } finally {
            if (cursor != null) cursor.close();
        }
        if (localMax > 0) {
            saveCursor(ctx, localMax);
            Log.i(TAG, "delta cursor seeded from local max=" + localMax + " (" + tag + ")");
            return localMax;
        }
        // The probe uses a since value above any expected id, a limit of 1 and no storing, so only
        // latest_delivery_id is used and no history is ingested.
        PullResult r = fetchDelta(ctx, jwt, 9999999999999L, false, 1);
        if (r != null && r.latestDeliveryId > 0) {
            saveCursor(ctx, r.latestDeliveryId);
            Log.i(TAG, "delta cursor aligned to server watermark=" + r.latestDeliveryId + " (" + tag
                    + ", fresh install: no history backfill)");
            return r.latestDeliveryId;
        }
        Log.i(TAG, "delta cursor unavailable (" + tag + "): skip until first push seeds it");
        return 0;
    }

    /**
     * 单次增量拉取, 一次 GET 覆盖私聊+群+频道; storeItems 为 true 时逐条入库。
     * 失败返回 null；无新消息返回 count=0。
     */
    public static PullResult fetchDelta(Context ctx, String jwt, long startSince, boolean storeItems, int stopPages) {
        // stopPages is sent as the limit query parameter, not as a page count.
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://api.chat.example/api/v2/chat/messages/delta?since_delivery_id="
                    + startSince + "&limit=" + stopPages);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Authorization", "Bearer ".concat(jwt));
            // The same token is sent both as a Bearer token and in X-Im-Token; AuthHeaders then
            // adds its own headers.
            conn.setRequestProperty("X-Im-Token", jwt);
            AuthHeaders.attachHeaders(ctx, conn);
            int code = conn.getResponseCode();
            String respStr = "";
            try {
                // Error responses are read from the error stream so their length is still logged;
                // a read failure leaves the body empty.
                InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                if (is != null) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    StringBuilder sb = new StringBuilder(); String ln;
                    while ((ln = br.readLine()) != null) sb.append(ln);
                    br.close(); respStr = sb.toString();
                }
            } catch (Throwable ignore) {}
            Log.i("KeepAlive", "delta GET http=" + code + " since=" + startSince + " len=" + (respStr == null ? 0 : respStr.length()));
            AuthHeaders.writeDevLog(ctx, "log_pull", "PULL", "GET messages/delta since=" + startSince + " http=" + code);
            // Any HTTP status other than 200 is a failure, reported only after logging.
            if (code != 200) return null;
            JSONObject resp = new JSONObject(respStr);
            /* code 非 0 且没有 data 时按失败处理 */
            if (resp.optInt("code", 0) != 0 && !resp.has("data")) {
                Log.w(TAG, "delta business code=" + resp.optInt("code", -1) + " msg=" + resp.optString("msg", ""));
                return null;
            }
            JSONObject data = resp.optJSONObject("data");
            // Responses without a data wrapper are read from the top level.
            if (data == null) data = resp;
            PullResult r = new PullResult();
            r.latestDeliveryId = data.optLong("latest_delivery_id", 0);
            r.hasMore = data.optBoolean("has_more", false);
            JSONArray items = data.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // count stays 0 when storeItems is false, so probes report only the watermark
                    // and has_more.
                    if (item != null) r.count += storeItems ? ingestMessages(ctx, item) : 0;
                }
            }
            return r;
        } catch (Throwable t) {
            Log.w(TAG, "delta failed: " + t);
            return null;
        } finally {
            if (conn != null) try { conn.disconnect(); } catch (Throwable ignore) {}
        }
    }

    /** 把游标单调推进并落盘。 */
    public static void saveCursor(Context ctx, long dl) {
        // The cursor only moves forward: zero, negative values and values not above the stored
        // cursor are ignored, so replayed or out-of-order items never move it back.
        if (dl > 0 && dl > ctx.getApplicationContext().getSharedPreferences("delta_cursor_v1", 0).getLong("since_delivery_id", 0))
            ctx.getApplicationContext().getSharedPreferences("delta_cursor_v1", 0)
                    .edit().putLong("since_delivery_id", dl).apply();
    }

    /**
     * 游标检定: since=localMax(无则 9999999999999，不回灌历史),
     * 分页取到 has_more=false, 用服务端 latest_delivery_id 设定游标。
     * 上限 10 页; 拉取失败、水位不推进或越界返回 false。
     */
    public static boolean alignWatermark(Context ctx, String jwt, long localMax, String tag) {
        if (jwt.isEmpty()) return false;
        long since = localMax > 0 ? localMax : 9999999999999L;
        long last = 0;
        int MAX_PAGES = 10;
        for (int p = 0; p < MAX_PAGES; p++) {
            // Pages of up to 200 are fetched without storing; each page only reports the server
            // watermark.
            PullResult r = fetchDelta(ctx, jwt, since, false, 200);
            if (r == null) {
                Log.w(TAG, "delta watermark probe failed at hop=" + p + " (" + tag + "), keep init flag unset");
                return false;
            }
            if (r.latestDeliveryId > 0) last = r.latestDeliveryId;
            // has_more false ends the walk, keeping the last positive watermark seen.
            if (!r.hasMore) break;
            /* 仍有后续页: 把页面水位作为下一页游标；无有效推进则放弃 */
            if (r.latestDeliveryId <= 0 || r.latestDeliveryId <= since) {
                Log.w(TAG, "delta watermark probe stuck at hop=" + p + " latest=" + r.latestDeliveryId + " since=" + since);
                return false;
            }
            // If the tenth page still reports more, the walk fails rather than saving a partial
            // watermark.
            if (p == MAX_PAGES - 1) {
                Log.w(TAG, "delta watermark probe exceeded max hops (" + tag + ")");
                return false;
            }
            // For example, since 500 returning latest 700 with has_more set makes 700 the since
            // value for the next hop.
            since = r.latestDeliveryId;
        }
        if (last <= 0) {
            /* 空水位: 无游标可持久化 */
            Log.w(TAG, "delta watermark empty, init done without cursor (" + tag + ")");
            // A walk with no positive watermark still counts as success but leaves the stored
            // cursor as it was.
            return true;
        }
        // Written directly instead of through saveCursor, so the server value replaces the stored
        // cursor even when it is lower.
        ctx.getApplicationContext().getSharedPreferences("delta_cursor_v1", 0)
                .edit().putLong("since_delivery_id", last).apply();
        Log.i(TAG, "delta cursor seeded by server latest=" + last);
        Log.i(TAG, "delta watermark aligned by server latest=" + last + " suggested=" + localMax + " (" + tag + ")");
        return true;
    }

    /**
     * 启动消息追平(后台线程, 同一时刻只跑一路)。
     */
    public static void startSync(Context c, final String tag, final ResultCallback cb) {
        // The application context is what gets passed to the worker thread and the delta calls.
        final Context ctx = c.getApplicationContext();
        final String jwt = PushPrefs.getJwtToken(ctx);
        if (jwt.isEmpty()) {
            Log.i(TAG, "delta skipped (" + tag + "): no token");
            notifyResult(cb, 0, 0, "no-token");
            return;
        }
        // compareAndSet lets only one caller start a run; later callers get a busy result while
        // the flag stays true.
        if (!syncRunning.compareAndSet(false, true)) {
            Log.i(TAG, "delta skipped (" + tag + "): already running");
            notifyResult(cb, 0, 0, "busy");
            return;
        }
        // KeepAliveTask runs on a thread named msg-delta and receives the token, tag, callback and
        // mode 3.
        new Thread(new KeepAliveTask(ctx, jwt, tag, cb, 3), "msg-delta").start();
    }
}
