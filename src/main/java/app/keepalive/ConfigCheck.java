/*
 * Keeps a per-account cached config snapshot in step with a checksum sent by the server, when the
 * config_check_enabled switch is on. Push events, payload objects and header strings are parsed
 * into md5, schema, rev and state, then passed to verifyRemoteConfig. That method compares the md5
 * with the one stored in the "config_check" prefs for the current uid, and on a mismatch, a schema
 * change or no local value it calls scheduleRecheck. scheduleRecheck posts a ConfigSyncTask on the
 * main handler. fetchSnapshot downloads the snapshot, checks its MD5, writes it to the uid's
 * last_good file and records md5, schema, rev and uid. Failed fetches go through scheduleRetry,
 * which backs off using static state shared by all callers.
 */
package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.cg8.KeepAliveService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

import common.AppLog;

public abstract class ConfigCheck {
    /**
     * Bound to the main looper, so the ConfigSyncTask posted by both scheduleRecheck and
     * scheduleRetry is run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Backoff table indexed by retryStep. Steps past the end reuse the last entry, so the ninth
     * and every later retry waits 300000 ms.
     */
    public static final long[] RETRY_DELAYS_MS = {1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 120000L, 300000L};
    /**
     * Holds the reason of a recheck requested while another is already queued; each such request
     * overwrites it, so only the latest is kept.
     */
    public static String pendingReason;
    /**
     * Set under the class lock in scheduleRecheck when a task is posted. While it is true, further
     * requests only update pendingReason.
     */
    public static boolean pendingRecheck;
    /**
     * Makes runSelfTest write its log line only once per process.
     */
    public static boolean selfTestDone;
    /**
     * While true, scheduleRetry returns without queuing another retry.
     */
    public static volatile boolean retryScheduled;
    /**
     * Counts scheduled retries to choose the delay; fetchSnapshot resets it to 0 only after a
     * snapshot is applied.
     */
    public static volatile int retryStep;

    /**
     * 清空最后一次正确配置与本地摘要缓存（账户切换时调用）。
     * 删除 last_good 文件并清空 config_check prefs。
     */
    public static void clearLastGood(Context ctx) {
        try {
            Context app = ctx.getApplicationContext();
            Context storage = app.getApplicationContext();
            SharedPreferences prefs = storage.getSharedPreferences("config_check", 0);
            // The uid saved with the last applied snapshot is read before the prefs are cleared,
            // because it names the last_good file to delete; after the clear it would be lost.
            long prevUid = prefs.getLong("uid", 0L);
            if (prevUid > 0) {
                File f = lastGoodFile(app, prevUid);
                if (f != null && f.exists()) {
                    if (f.delete()) {
                        Log.i("KeepAlive", "config last_good cleared (account switch)");
                    }
                }
            }
            // Runs after the file delete for the reason above. It also drops PrefsStore's pending
            // state, so a later fetchSnapshot is not deferred by the old account's drafts.
            prefs.edit().clear().apply();
            PrefsStore.clearPending(app);
        } catch (Throwable e) {
            AppLog.logFailure("config clear failed: ", "KeepAlive", e);
        }
    }

    /**
     * Does nothing for state "skip", for an empty md5 or when no uid above 0 is signed in;
     * otherwise at most one recheck is requested.
     */
    public static void verifyRemoteConfig(Context ctx, String remoteMd5, int schemaVer, int rev,
                                          String state) {
        if ("skip".equals(state) || remoteMd5 == null || remoteMd5.isEmpty()) return;
        if (PushPrefs.getUid(ctx) <= 0) return;
        Context storage = ctx.getApplicationContext();
        SharedPreferences prefs = storage.getSharedPreferences("config_check", 0);
        int prevSchema = prefs.getInt("schema_ver", 0);
        // A stored schema of 0 means none has been recorded yet, so only a change between two
        // known versions counts. For example, stored 1 and remote 2 give "reset_schema" without
        // any md5 comparison.
        if (prevSchema != 0 && prevSchema != schemaVer) {
            scheduleRecheck(ctx, "reset_schema"); // schema 变化 → 重新校验
            return;
        }
        String local = storedMd5(ctx);
        // Compared case-insensitively because the stored md5 is lowercased while the remote value
        // may be upper-case hex.
        if (local != null && local.equalsIgnoreCase(remoteMd5)) return;
        Log.i("KeepAlive", "config_check mismatch local=" + local + " remote=" + remoteMd5
                + " schema=" + schemaVer + " rev=" + rev);
        // "reset_nolocal" covers every case where storedMd5 returns null: the switch is off, the
        // uid differs from the saved one, or nothing is stored.
        scheduleRecheck(ctx, local == null ? "reset_nolocal" : "mismatch");
    }

    /**
     * The uid is part of the name, so each account keeps its own snapshot. For example, uid 42
     * gives config_last_good_42_android.json in the app files dir. Returns null if building the
     * path throws.
     */
    public static File lastGoodFile(Context ctx, long uid) {
        try {
            return new File(ctx.getFilesDir(),
                    "config_last_good_" + uid + "_android.json");
        } catch (Throwable e) {
            return null;
        }
    }

    public static String storedMd5(Context ctx) {
        if (ctx == null) return null;
        if (!PrefsStore.switchPrefs(ctx).getBoolean("config_check_enabled", false)) return null;
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("config_check", 0);
        long uid = PushPrefs.getUid(ctx);
        // After an account switch the saved uid no longer matches, so the previous account's md5
        // is never compared with the new one.
        if (uid <= 0 || prefs.getLong("uid", 0L) != uid) return null;
        String cached = prefs.getString("md5", "");
        return (cached == null || cached.isEmpty()) ? null : cached;
    }

    /**
     * Builds lowercase hex, two chars per digest byte, for 32 chars in all. The & 0xF masks drop
     * sign extension, so a byte of 0xA3 gives 'a' then '3'. Returns "" if the digest cannot be
     * computed.
     */
    public static String md5Hex(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /** 处理推送事件（config_check / version 字段） */
    public static void onPushEvent(KeepAliveService svc, JSONObject data) {
        if (data == null) return;
        Context ctx = svc.getApplicationContext();
        // This gate reads the flag straight from the "cg8_switch" prefs file rather than through
        // PrefsStore.switchPrefs.
        if (!ctx.getSharedPreferences("cg8_switch", 0).getBoolean("config_check_enabled", false)) return;
        // config_check 可为对象 {md5,schema_ver,rev,state}，也可为平铺字符串
        JSONObject meta = data.optJSONObject("config_check");
        String md5; int schemaVer; int rev; String state;
        if (meta != null) {
            md5 = meta.optString("md5", "");
            schemaVer = meta.optInt("schema_ver", 0);
            rev = meta.optInt("rev", 0);
            state = meta.optString("state", "active");
        } else {
            // A value that is present but not a JSON object arrives here as text.
            String hdrOnly = data.optString("config_check", "").trim(); // 平铺字符串形式
            // Text that starts with "{" is not taken as an md5. It and the empty string both fall
            // through to the version fallback below.
            boolean hasExplicit = !hdrOnly.isEmpty() && !hdrOnly.startsWith("{");
            // 空串 → 走下方 version 兜底
            if (hasExplicit) {
                md5 = hdrOnly;
                // In the flat form, schema_ver, rev and state are read from the top level of data
                // and not from a nested object.
                schemaVer = data.optInt("schema_ver", 0);
                rev = data.optInt("rev", 0);
                state = data.optString("state", "active");
            } else {
                md5 = ""; schemaVer = 0; rev = 0; state = "active";
            }
        }
        if (!md5.isEmpty()) {
            verifyRemoteConfig(svc, md5, schemaVer, rev, state);
            return;
        }
        // 兜底：无 md5 时按 version 触发重拉（仅 version>0 才信任该字段）
        int version = data.optInt("version", 0);
        if (version > 0) {
            // The pushed version is compared with the stored rev. For example, version 7 against
            // stored rev 5 triggers "event_version", while equal values or a version of 0 or
            // missing do nothing.
            int lastSeen = svc.getApplicationContext().getSharedPreferences("config_check", 0).getInt("rev", 0);
            if (version != lastSeen) scheduleRecheck(svc, "event_version");
        }
    }

    /**
     * 从 payload 中提取 config_check meta 校验。
     */
    public static void checkFromPayload(Context ctx, JSONObject payload) {
        if (ctx == null || payload == null) return;
        // Accepts only the object form of config_check. There is no flat-string or version
        // fallback, so a payload without the object is ignored.
        if (!PrefsStore.switchPrefs(ctx).getBoolean("config_check_enabled", false)) return;
        JSONObject meta = payload.optJSONObject("config_check");
        if (meta != null) {
            verifyRemoteConfig(ctx,
                    meta.optString("md5", ""),
                    meta.optInt("schema_ver", 0),
                    meta.optInt("rev", 0),
                    meta.optString("state", "active"));
        }
    }

    /**
     * 解析 config_check 头部字符串并校验。
     * 格式: md5hex; schema=N; rev=R; state=active
     */
    public static void checkFromHeader(Context ctx, String headerVal) {
        if (ctx == null || headerVal == null || headerVal.trim().isEmpty()) return;
        if (!ctx.getApplicationContext().getSharedPreferences("cg8_switch", 0).getBoolean("config_check_enabled", false)) return;
        try {
            // For example, "<md5>; schema=2; rev=15; state=active" gives md5 "<md5>", schema 2 and
            // rev 15. Segments with no '=' or a leading '=' are skipped, keys are case-sensitive,
            // unknown keys are ignored, and a non-numeric schema or rev becomes 0.
            String[] parts = headerVal.split(";");
            String md5 = parts[0].trim();
            int schemaVer = 0, rev = 0;
            String state = "active";
            for (int i = 1; i < parts.length; i++) {
                String p = parts[i].trim();
                int eq = p.indexOf('=');
                if (eq <= 0) continue;
                String k = p.substring(0, eq).trim();
                String v = p.substring(eq + 1).trim();
                if ("schema".equals(k)) {
                    try {
                        schemaVer = Integer.parseInt(v.trim());
                    } catch (Throwable th) {
                        schemaVer = 0;
                    }
                } else if ("rev".equals(k)) {
                    try {
                        rev = Integer.parseInt(v.trim());
                    } catch (Throwable th2) {
                        rev = 0;
                    }
                } else if ("state".equals(k)) {
                    state = v;
                }
            }
            // A header with an empty first segment, such as ";schema=1", passes "" as the md5,
            // which verifyRemoteConfig ignores.
            verifyRemoteConfig(ctx, md5, schemaVer, rev, state);
        } catch (Throwable e) {
            AppLog.logFailure("config_check header parse failed: ", "KeepAlive", e);
        }
    }

    /**
     * GET /push/app/config/snapshot?platform=android 拉完整 snapshot 对账。
     * 无 token 时直接返回；失败时按退避计划重试。
     */
    public static void fetchSnapshot(Context ctx, String reason) {
        // While drafts are pending, no fetch and no retry are scheduled, so a later call must
        // start the sync again.
        if (PrefsStore.hasPendingChanges(ctx)) {
            Log.i("KeepAlive", "config snapshot deferred: pending PUT draft first (" + reason + ")");
            return;
        }
        HttpURLConnection conn = null;
        try {
            String jwt = PushPrefs.getJwtToken(ctx);
            // With no token the method returns without scheduling a retry.
            if (jwt.isEmpty()) return;
            URL url = new URL("https://api.example/push/app/config/snapshot?platform=android");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Authorization", "Bearer " + jwt);
            AuthHeaders.attachHeaders(ctx, conn);
            // sign_enabled 开启时才读取 device_token 并附加请求头
            String deviceTok = PrefsStore.switchPrefs(ctx).getBoolean("sign_enabled", false)
                    ? ctx.getApplicationContext().getSharedPreferences("device_sign", 0).getString("device_token", "")
                    : "";
            if (deviceTok != null && !deviceTok.isEmpty())
                conn.setRequestProperty("X-CG8-Device-Token", deviceTok);
            int code = conn.getResponseCode();
            String body = "";
            try {
                // Statuses of 400 and above are read from the error stream. Read errors are
                // ignored and leave body empty, which the status and JSON checks below then
                // handle.
                InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                if (is != null) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                    br.close();
                    body = sb.toString();
                }
            } catch (Throwable ignored) {
            }
            // Every failure path from here on calls scheduleRetry with the same reason, and the
            // retry repeats this fetch.
            if (code != 200) {
                Log.w("KeepAlive", "config snapshot http=" + code + " reason=" + reason);
                scheduleRetry(ctx, reason);
                return;
            }
            JSONObject result = new JSONObject(body);
            if (result.optInt("code", -1) != 0) {
                Log.w("KeepAlive", "config snapshot code=" + result.optInt("code") + " reason=" + reason);
                scheduleRetry(ctx, reason);
                return;
            }
            JSONObject data = result.optJSONObject("data");
            if (data == null) {
                scheduleRetry(ctx, reason);
                return;
            }
            String cfgJson = data.optString("config_json", "");
            JSONObject meta = data.optJSONObject("config_check");
            String remoteMd5 = meta == null ? "" : meta.optString("md5", "");
            // Both the config text and its checksum are required; a snapshot missing either is
            // treated like a failed request.
            if (cfgJson.isEmpty() || remoteMd5.isEmpty()) {
                Log.w("KeepAlive", "config snapshot empty payload reason=" + reason);
                scheduleRetry(ctx, reason);
                return;
            }
            int schemaVer = meta == null ? 0 : meta.optInt("schema_ver", 0);
            int rev = meta == null ? 0 : meta.optInt("rev", 0);

            // 自校验：本地 md5(config_json) 必须与 config_check.md5 一致
            String localMd5 = md5Hex(cfgJson.getBytes(StandardCharsets.UTF_8));
            if (!localMd5.equalsIgnoreCase(remoteMd5)) {
                Log.w("KeepAlive", "config snapshot self-check FAILED calc=" + localMd5
                        + " remote=" + remoteMd5 + " (keep last_good)");
                scheduleRetry(ctx, reason);
                return;
            }

            long uid = PushPrefs.getUid(ctx);
            // With no signed-in uid the snapshot is dropped without a retry, because the file name
            // and prefs depend on the uid.
            if (uid <= 0) return;

            // 落盘为 last_good
            File lastGood = lastGoodFile(ctx, uid);
            if (lastGood != null) {
                // Opened with append=false, so the account's previous snapshot is overwritten in
                // full.
                try (FileOutputStream fos = new FileOutputStream(lastGood, false)) {
                    fos.write(cfgJson.getBytes(StandardCharsets.UTF_8));
                } catch (Throwable e) {
                    AppLog.logFailure("config last_good write failed: ", "KeepAlive", e);
                }
            }

            // Stored lowercased together with the uid, so storedMd5 returns it for this account.
            // The saved rev is also what onPushEvent compares pushed versions against.
            ctx.getApplicationContext().getSharedPreferences("config_check", 0).edit()
                    .putString("md5", localMd5.toLowerCase())
                    .putInt("schema_ver", schemaVer)
                    .putInt("rev", rev)
                    .putLong("uid", uid)
                    .apply();
            // Restarts the backoff, so the next failure waits the first delay again.
            retryStep = 0;
            Log.i("KeepAlive", "config snapshot applied reason=" + reason + " rev=" + rev + " schema=" + schemaVer + " md5=" + localMd5);
        } catch (Throwable e) {
            Log.w("KeepAlive", "config snapshot failed reason=" + reason + " err=" + e);
            scheduleRetry(ctx, reason);
        } finally {
            if (conn != null) {
                try {
                    // Runs on every path, including the early returns.
                    conn.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 延迟 300ms 执行重校验；已有待执行任务时只记录最新 reason。
     */
    public static void scheduleRecheck(Context ctx, String reason) {
        if (ctx == null) return;
        // Uses the same "cg8_switch" gate as onPushEvent.
        if (!ctx.getApplicationContext().getSharedPreferences("cg8_switch", 0).getBoolean("config_check_enabled", false)) return;
        final Context app = ctx.getApplicationContext();
        // The class lock makes the check-and-set atomic. The first caller posts a task with its
        // own reason; later callers while the flag is set only replace pendingReason. This method
        // never clears the flag.
        synchronized (ConfigCheck.class) {
            if (pendingRecheck) {
                pendingReason = reason;
                return;
            }
            pendingRecheck = true;
        }
        // Passes 0 as the third argument, where scheduleRetry passes 2.
        mainHandler.postDelayed(new ConfigSyncTask(app, reason, 0), 300L);
    }

    public static void scheduleRetry(final Context ctx, final String reason) {
        if (retryScheduled) return;
        retryScheduled = true;
        // For example, retryStep 3 gives step 3 and an 8000 ms delay, then retryStep becomes 4.
        // Clamping keeps the index inside the table however many retries occur.
        int step = Math.min(retryStep, RETRY_DELAYS_MS.length - 1);
        retryStep++;
        long delay = RETRY_DELAYS_MS[step];
        AppLog.appendAndLog(new StringBuilder("config snapshot retry scheduled in ").append(delay).append("ms (step=").append(step),
                ")", "KeepAlive");
        // Uses whatever Context it is given, unlike scheduleRecheck, which posts with the
        // application context.
        mainHandler.postDelayed(new ConfigSyncTask(ctx, reason, 2), delay);
    }

    /**
     * 默认规则自检：计算内置规则 JSON 的 MD5 并与期望值比对，仅首次打印日志，不影响流程。
     */
    public static void runSelfTest(KeepAliveService svc) {
        // Hashes a built-in rules JSON and compares it with a fixed expected hash. The result is
        // only logged, once per process, and changes no state other than selfTestDone.
        if (!PrefsStore.switchPrefs(svc).getBoolean("config_check_enabled", false)) return;
        String defaultRulesJson = "{\"platform\":\"android\",\"rules\":{\"conv\":[{\"conv_id\":324447,\"keywords\":[\"羊毛\",\"补货\"],\"mute\":0}],\"keywords\":[\"优惠\",\"线报\"],\"quiet_hours\":{\"enabled\":1,\"from\":\"23:00\",\"to\":\"07:00\"},\"switch\":{\"group\":1,\"notify\":1,\"private\":1}},\"schema_ver\":1,\"uid\":100826}";
        String expected = "93522b9c9acdcbd05b7c1388ed510faa";
        byte[] bytes = defaultRulesJson.getBytes(StandardCharsets.UTF_8);
        String calc = md5Hex(bytes);
        boolean ok = expected.equals(calc);
        if (!selfTestDone) {
            selfTestDone = true;
            AppLog.appendAndLog(new StringBuilder("config_check self-test bytes=").append(bytes.length).append(" md5=").append(calc),
                    ok ? " OK" : " MISMATCH(expect " + expected + ")", "KeepAlive");
        }
    }
}
