/*
 * Logs in with an account and password against a JWT endpoint, keeps the resulting session, and
 * can re-login silently from saved credentials when the stored token is empty or expired.
 * registerDevice reports the device key and then calls jwtLogin. On success, jwtLogin writes the
 * token, ids, profile fields and flags into PushPrefs, the "push_session" preferences and secure
 * storage, and returns a one-element array holding null or an error message. ensureLogin2 reuses a
 * valid token or starts one background re-login; callers that arrive meanwhile are queued, and
 * finishSilentLogin posts one result to all of them.
 */
package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.cg8.work.DispatchRunnable;
import common.AppLog;

/**
 * 静默续登与登录主流程。
 */

public abstract class SilentLogin {

    // 静默续登互斥：同一时间只跑一个，其余回调排队。
    public static final Object loginLock = new Object();
    /**
     * loginBusy is read and written only inside synchronized (loginLock) in this class, so the
     * check-and-set in ensureLogin2 is atomic together with the queue update.
     */
    public static final AtomicBoolean loginBusy = new AtomicBoolean(false);
    /**
     * Raw list of LoginCallback objects waiting on the re-login in flight; it is guarded by
     * loginLock and drained by finishSilentLogin.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();

    /** 登录前先把设备 id 上报给服务端，再用账号密码登录。
     *  上报失败只记日志，不影响后续登录。
     *  携带 device_id 登录返回 11010 / 11012 时，改为不带 device_id 重新登录。
     */
    public static String[] registerDevice(Context context, String str, String str2) {
        HttpURLConnection openConnection = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uni_device_id", KeepAliveHelper.getDeviceKey(context));
            jsonObject.put("device_type", "app");
            jsonObject.put("platform", "android");
            byte[] bytes = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            openConnection = (HttpURLConnection) new URL("https://accounts.example/api/v2/account/device/report").openConnection();
            openConnection.setRequestMethod("POST");
            openConnection.setConnectTimeout(6000);
            openConnection.setReadTimeout(10000);
            openConnection.setDoOutput(true);
            // The fixed length is the UTF-8 byte count, not the string length, so a body with
            // multi-byte characters still matches its declared length.
            openConnection.setFixedLengthStreamingMode(bytes.length);
            openConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream outputStream = openConnection.getOutputStream();
            // A write failure closes the stream, attaches any close error as suppressed, and
            // rethrows to the outer catch, which only logs it.
            try {
                outputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            outputStream.close();
            // 只记录 HTTP 状态。
            Log.i("KeepAlive", "device register: http=" + openConnection.getResponseCode());
        } catch (Throwable t) {
            Log.w("KeepAlive", "device register failed (login will retry): " + t);
        } finally {
            if (openConnection != null) {
                try {
                    openConnection.disconnect();
                } catch (Throwable unused) {
                }
            }
        }
        String[] jwtLogin = jwtLogin(context, str, str2, true);
        String str3 = jwtLogin[0];
        // The codes are matched as substrings of the message that buildLoginError produced, such
        // as "msg（11010）". A null result (success) or any other message is returned as is, and at
        // most one retry without device_id is made.
        return (str3 == null || !(str3.contains("11010") || jwtLogin[0].contains("11012")))
                ? jwtLogin : jwtLogin(context, str, str2, false);
    }

    /** 用账号密码登录换 JWT，写入 PushPrefs + push_session + cookie。
     *  返回单元素数组：null 表示成功，否则为用户可读的错误文案。
     */
    public static String[] jwtLogin(Context context, String str, String str2, boolean z) {
        // The connection is disconnected in finally on every path, including the early returns
        // inside the try.
        HttpURLConnection openConnection = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", str);
            jsonObject.put("password", str2);
            jsonObject.put("device_type", "app");
            if (z) {
                // When z is false, as in the retry from registerDevice, the device_id key is left
                // out entirely rather than sent empty.
                jsonObject.put("device_id", KeepAliveHelper.getDeviceKey(context));
            }
            byte[] bytes = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            openConnection = (HttpURLConnection) new URL("https://accounts.example/api/v2/account/jwt/login").openConnection();
            openConnection.setRequestMethod("POST");
            openConnection.setConnectTimeout(8000);
            openConnection.setReadTimeout(15000);
            openConnection.setDoOutput(true);
            openConnection.setFixedLengthStreamingMode(bytes.length);
            openConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream outputStream = openConnection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (Throwable th3) {
                try {
                    outputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
            outputStream.close();
            int responseCode = openConnection.getResponseCode();
            // 读响应体；读取失败按空串处理。
            String readBodyStream;
            try {
                // Statuses of 400 and above are read from getErrorStream, which can be null; a
                // null stream gives an empty body.
                InputStream inputStream = responseCode >= 400 ? openConnection.getErrorStream() : openConnection.getInputStream();
                if (inputStream != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // readLine drops line breaks, so a multi-line body is joined into one line
                    // before parsing.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    reader.close();
                    readBodyStream = builder.toString();
                } else {
                    readBodyStream = "";
                }
            } catch (Throwable unused) {
                readBodyStream = "";
            }
            // An empty or non-JSON body makes this constructor throw, so the caller gets the
            // network-error message, not an HTTP error message.
            JSONObject jsonObject2 = new JSONObject(readBodyStream);
            int optInt = jsonObject2.optInt("code", -1);
            // Success needs both HTTP 200 and a business code of 0 or 10030; a missing code
            // defaults to -1 and goes to buildLoginError.
            if (responseCode == 200 && (optInt == 0 || optInt == 10030)) {
                JSONObject optJSONObject = jsonObject2.optJSONObject("data");
                long optLong = 0;
                String str3 = null;
                String str4 = null;
                if (optJSONObject != null) {
                    // Takes the first non-empty value of "JWT", then "token"; a key that is
                    // present but empty counts as missing, which leaves str3 null.
                    for (int i = 0; i < 2; i++) {
                        str3 = optJSONObject.optString(new String[]{"JWT", "token"}[i], "");
                        if (!str3.isEmpty()) {
                            break;
                        }
                        str3 = null;
                    }
                }
                if (optJSONObject != null) {
                    for (int i2 = 0; i2 < 2; i2++) {
                        // Same lookup for the salt key: "saltkey" first, then "SaltKey"; if
                        // neither is found, an empty string is saved further down.
                        str4 = optJSONObject.optString(new String[]{"saltkey", "SaltKey"}[i2], "");
                        if (!str4.isEmpty()) {
                            break;
                        }
                        str4 = null;
                    }
                }
                if (str3 == null || str3.isEmpty()) {
                    return new String[]{"登录响应缺少 token"};
                }
                // "UID" takes priority over "uid". With neither key present the uid is 0, which is
                // not saved below but is still compared with the stored uid.
                long optLong2 = optJSONObject != null ? optJSONObject.optLong("UID", optJSONObject.optLong("uid", 0L)) : 0L;
                if (optJSONObject != null) {
                    optLong = optJSONObject.optLong("im_id", 0L);
                }
                // 有 im_activated 字段时：业务码 10030 或 im_activated 不为 true 即需激活；
                // 缺少该字段时只看业务码 10030。
                boolean z3 = (optJSONObject == null || !optJSONObject.has("im_activated"))
                        ? optInt == 10030
                        : (optInt == 10030 || !optJSONObject.optBoolean("im_activated", false));
                // im_id 为 0 同样需要激活。
                boolean z4 = z3 || optLong == 0;
                // Example: code 0 with im_activated true and im_id 42 stores false; the same reply
                // with im_id 0, or with code 10030, stores true.
                context.getApplicationContext()
                        .getSharedPreferences("push_session", 0).edit()
                        .putBoolean("needs_im_activate", z4).apply();
                // 服务端下发的激活页 URL，非空时保存。
                String optString = optJSONObject != null ? optJSONObject.optString("activate_url", "") : "";
                if (optString != null && !optString.isEmpty() && !optString.isEmpty()) {
                    context.getApplicationContext()
                            .getSharedPreferences("push_session", 0).edit()
                            .putString("activate_url", optString).apply();
                }
                // The previous uid is read here, before the new one is written below, so the
                // comparison further down sees the last session's value.
                long uid = PushPrefs.getUid(context);
                String str5 = optJSONObject != null ? optJSONObject.optString("avatar", "") : "";
                String str6 = optJSONObject != null ? optJSONObject.optString("nickname", "") : "";
                String str7 = optJSONObject != null ? optJSONObject.optString("username", "") : "";
                // The account is saved exactly as the caller passed it, while nickname, username
                // and avatar fall back to an empty string when absent.
                context.getApplicationContext()
                        .getSharedPreferences("push_session", 0).edit()
                        .putString("account", str).apply();
                context.getApplicationContext()
                        .getSharedPreferences("push_session", 0).edit()
                        .putString("nickname", str6 == null ? "" : str6).apply();
                context.getApplicationContext()
                        .getSharedPreferences("push_session", 0).edit()
                        .putString("username", str7 == null ? "" : str7).apply();
                context.getApplicationContext()
                        .getSharedPreferences("push_session", 0).edit()
                        .putString("avatar_key", str5 == null ? "" : str5).apply();
                PushPrefs.saveSaltKey(context, str4 == null ? "" : str4);
                // A uid of 0 or less is not written, so the previously stored uid stays in place.
                if (optLong2 > 0) {
                    context.getApplicationContext()
                            .getSharedPreferences("push_session", 0).edit()
                            .putLong("uid", optLong2).apply();
                }
                // Example: stored 5 and new 7 clears local data; stored 7 and new 7 keeps it. A
                // new uid of 0 against a non-zero stored uid also counts as a change.
                if (uid != optLong2) {
                    // 换了账号：清消息、清配置，作废按 uid 绑定的设备 token。
                    KeepAliveHelper.clearMessages(context);
                    Log.i("KeepAlive", "uid changed " + uid + " -> " + optLong2 + ", message store cleared");
                    ConfigCheck.clearLastGood(context);
                    context.getApplicationContext()
                            .getSharedPreferences("device_sign", 0).edit()
                            .remove("device_token").remove("device_token_uid").apply();
                }
                PushPrefs.saveImId(context, optLong);
                PushPrefs.saveJwtToken(context, str3);
                // 保存本次登录成功的账号密码，供 token 失效后静默重登。
                DeviceSign.putSecureValue(context, "saved_account", str);
                DeviceSign.putSecureValue(context, "saved_password", str2);
                Log.i("KeepAlive", "jwt login ok (uid=" + optLong2 + " im_id=" + PushPrefs.getImId(context) + ")");
                try {
                    // Cookie handling is best effort: any throw here is only logged, and the login
                    // still counts as successful.
                    List<String> list = openConnection.getHeaderFields().get("Set-Cookie");
                    String extractCookie = extractCookie(list, "auth=");
                    String extractCookie2 = extractCookie(list, "saltkey=");
                    // SessionPrefs.token receives the JWT only when both extracted cookie values
                    // pass areCookiesValid; otherwise clearSession is called.
                    if (SessionPrefs.areCookiesValid(extractCookie, extractCookie2)) {
                        SessionPrefs.token = str3;
                    } else {
                        SessionPrefs.clearSession(context);
                    }
                } catch (Throwable th) {
                    Log.w("KeepAlive", "login cookie inject failed: " + th);
                }
                // loggedIn is set even when the cookie step threw or cleared the session.
                SessionPrefs.loggedIn = true;
                try {
                    // Failures in device binding or in scheduling the config recheck are logged
                    // and leave the successful result unchanged.
                    DeviceSign.bindDeviceIfNeeded(context);
                    ConfigCheck.scheduleRecheck(context, "login");
                } catch (Throwable th2) {
                    Log.w("KeepAlive", "post-login config sync skipped: " + th2);
                }
                return new String[]{null};
            }
            // Replies that parsed as JSON but did not succeed go through buildLoginError; thrown
            // exceptions get the fixed network-error message instead.
            return new String[]{buildLoginError(responseCode, jsonObject2)};
        } catch (Throwable t) {
            Log.w("KeepAlive", "jwt login failed: " + t);
            return new String[]{"网络异常，请检查连接后重试"};
        } finally {
            if (openConnection != null) {
                try {
                    openConnection.disconnect();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /** 静默续登：本地 token 仍有效直接复用；否则用已保存的账号密码在后台线程静默重登。
     *  同一时间只允许一个重登在途，其间到来的回调排队。
     */
    public static void ensureLogin2(Context context, String str, LoginCallback resultCallback2) {
        Context applicationContext = context.getApplicationContext();
        // Both conditions must hold to skip re-login: the token is non-empty and PushPrefs does
        // not report it as expired.
        if (!PushPrefs.getJwtToken(applicationContext).isEmpty()
                && !PushPrefs.isTokenExpired(applicationContext)) {
            Log.i("KeepAlive", "ensureLogin(" + str + "): local token valid, reuse");
            // The reuse case also reports through the main looper rather than on the caller's
            // thread.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(4, resultCallback2));
            return;
        }
        synchronized (loginLock) {
            // While a re-login is running, this callback is queued and later receives that run's
            // result; no second re-login starts.
            if (loginBusy.get()) {
                pendingCallbacks.add(resultCallback2);
                Log.i("KeepAlive", "ensureLogin(" + str + "): silent re-login busy, queued");
                return;
            }
            loginBusy.set(true);
        }
        String secureValue = DeviceSign.getSecureValue(applicationContext, "saved_account");
        String secureValue2 = DeviceSign.getSecureValue(applicationContext, "saved_password");
        // 没有保存的账号密码就立即回调失败。
        if (secureValue.isEmpty() || secureValue2.isEmpty()) {
            Log.i("KeepAlive", "ensureLogin(" + str + "): no saved credentials");
            finishSilentLogin(false, resultCallback2);
            return;
        }
        Log.i("KeepAlive", "ensureLogin(" + str + "): saved credentials found, silent re-login");
        // The thread gets the application context and the saved credentials; loginBusy stays set
        // until finishSilentLogin runs.
        new Thread(new KeepAliveTask(applicationContext, secureValue, secureValue2, resultCallback2, 0),
                "jwt-silent-login").start();
    }

    /** 静默续登收尾：释放互斥标志，并在主线程分发结果。 */
    public static void finishSilentLogin(boolean z, LoginCallback resultCallback2) {
        ArrayList queued;
        synchronized (loginLock) {
            loginBusy.set(false);
            // The queue is copied and cleared under the lock, so callers that arrive after the
            // flag is cleared start a fresh re-login instead of joining this finished batch.
            queued = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        Log.i("KeepAlive", "silent re-login finished, ok=" + z);
        // The finishing caller's callback is posted first, then the queued callbacks in arrival
        // order, all with the same ok flag.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(0, resultCallback2, z));
        // The callers queued while this re-login ran get the same result.
        for (Object queuedCallback : queued) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(0, (LoginCallback) queuedCallback, z));
        }
    }

    /** 从 Set-Cookie 列表里取出指定前缀之后的值（到分号为止，如 auth / saltkey）。 */
    public static String extractCookie(List<String> list, String str) {
        if (list == null) {
            return null;
        }
        for (String str2 : list) {
            // Example: with prefix "auth=", the header "auth=abc; Path=/" yields "abc". The first
            // match across all headers wins, matching is case-sensitive, and no match gives null.
            for (String str3 : str2.split(";")) {
                String trim = str3.trim();
                if (trim.startsWith(str)) {
                    return trim.substring(str.length());
                }
            }
        }
        return null;
    }

    /** 把 HTTP 状态 / 业务码 / msg 归一成用户可读的错误文案。 */
    public static String buildLoginError(int i, JSONObject jsonObject) {
        String msg = jsonObject.optString("msg", "");
        int code = jsonObject.optInt("code", -1);
        // Example: msg "bad" with code 11010 gives "bad（11010）"; when the code is 0 or less, msg
        // is returned alone.
        if (!msg.isEmpty()) {
            if (code > 0) {
                return msg + "（" + code + "）";
            }
            return msg;
        }
        // With an empty msg, 401 and 403 map to a wrong-credentials message, 429 maps to a
        // too-many-attempts message, and any other status is passed to AppLog.wrap with the two
        // text pieces.
        if (i != 401 && i != 403) {
            if (i == 429) {
                return "尝试次数过多，请稍后再试";
            }
            return AppLog.wrap(i, "登录失败（HTTP ", "）");
        }
        return "账号或密码错误";
    }

    /** 清空本地 JWT 与 saltkey，保留已保存的账号密码供静默重登。 */
    public static void invalidateToken(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Both values are cleared to empty strings, so the isEmpty check in ensureLogin2 forces a
        // silent re-login on its next call.
        PushPrefs.saveJwtToken(applicationContext, "");
        PushPrefs.saveSaltKey(applicationContext, "");
        Log.i("KeepAlive", "token invalidated (saved credentials kept for silent re-login)");
    }

}
