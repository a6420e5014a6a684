/*
 * Keeps a local SQLite table of push messages and reports this device to a remote service.
 * addMessage and migrateLegacyMessages write rows keyed by a session string from buildSessionKey,
 * while loadMessages, markSessionRead and loadMessageStats read or update the same table through
 * the shared LocalStoreHelper instance. addMessage and loadMessages call migrateLegacyMessages
 * first, so messages kept in the old JSON preference land in the table before it is used. Device
 * reports run on background threads, gated by the two volatile fields and the device_report
 * preferences. The room title cache and the minute-of-day helpers are small standalone utilities.
 */
package app.keepalive;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.example.cg8.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import common.AppLog;

import org.json.JSONArray;
import org.json.JSONObject;

// Message store, device report, room title cache and time helpers.
public abstract class KeepAliveHelper {
    /**
     * Set to true by scheduleDeviceReport when it starts a report thread. It is volatile so the
     * write is seen by other threads.
     */
    public static volatile boolean reportInFlight;
    /**
     * Wall-clock time at which this process last started a report. scheduleDeviceReport takes the
     * later of this and the stored last_ok_at to decide whether the last report is stale.
     */
    public static volatile long lastReportAt;
    public static final int[] LIMIT_OPTIONS = {20, 50, 100, 200, 500};

    // Stores a message unless a row with the same dl already exists; returns whether it was stored.
    public static boolean addMessage(
            Context context,
            String title,
            String body,
            String src,
            String icon,
            String type,
            long dedupId,
            String link,
            long messageTime,
            String avatar,
            boolean mention
    ) {
        // Any failure, including a database error, is logged and returned as false, so a caller
        // can't tell a duplicate from an error.
        try {
            // Migration runs first so the duplicate check also sees rows imported from the legacy
            // JSON list.
            migrateLegacyMessages(context);
            SQLiteDatabase db = getWritableDb(context);
            // Dedup applies only to positive ids; with 0 or a negative id every call inserts a new
            // row. Example: two calls with dedupId 900 store the first message and return false
            // for the second.
            if (dedupId > 0) {
                Cursor cursor = db.query("messages", new String[]{"_id"}, "dl=?", new String[]{String.valueOf(dedupId)}, null, null, null, "1");
                try {
                    if (cursor.moveToFirst()) {
                        return false;
                    }
                } finally {
                    cursor.close();
                }
            }
            // Nulls become empty strings before buildSessionKey runs, so a null type or title
            // gives the same key as an empty one.
            if (type == null) {
                type = "";
            }
            if (link == null) {
                link = "";
            }
            if (title == null) {
                title = "";
            }
            String sess = buildSessionKey(link, type, title);
            long now = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("title", title);
            if (body == null) {
                body = "";
            }
            values.put("body", body);
            if (src == null) {
                src = "";
            }
            values.put("src", src);
            if (icon == null) {
                icon = "";
            }
            values.put("icon", icon);
            // ts records the insert time, while mt below is the sort time used for trimming and
            // listing.
            values.put("ts", now);
            values.put("read", 0);
            values.put("st", type);
            values.put("dl", dedupId);
            values.put("link", link);
            long sortTime;
            // A non-positive messageTime falls back to the insert time, so a new row never gets an
            // mt of 0.
            if (messageTime > 0) {
                sortTime = messageTime;
            } else {
                sortTime = now;
            }
            values.put("mt", sortTime);
            if (avatar == null) {
                avatar = "";
            }
            values.put("av", avatar);
            int mentionFlag = mention ? 1 : 0;
            values.put("mention", mentionFlag);
            values.put("sess", sess);
            // insert reports failure by returning -1 rather than throwing; the row id is only
            // logged.
            long rowId = db.insert("messages", null, values);
            // Keep only the newest per-session-max rows of this session.
            db.execSQL("DELETE FROM messages WHERE sess=? AND _id NOT IN (SELECT _id FROM messages WHERE sess=? ORDER BY mt DESC, _id DESC LIMIT " + getPerSessionMax(context) + ")", new Object[]{sess, sess});
            Log.i("KeepAlive", "message added id=" + rowId + " sess=" + sess + (dedupId > 0 ? " dl=" + dedupId : ""));
            return true;
        } catch (Throwable e) {
            AppLog.logFailure("message add failed: ", "KeepAlive", e);
            return false;
        }
    }

    /**
     * Errors are ignored, so the caller gets no signal if the delete fails.
     */
    public static void clearMessages(Context context) {
        try {
            getWritableDb(context).delete("messages", null, null);
        } catch (Throwable e) {
        }
    }

    /**
     * Takes the database handle directly so migrateLegacyMessages can count on the handle it
     * already holds. An empty cursor yields 0.
     */
    public static long countMessages(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM messages", null);
        try {
            if (!cursor.moveToFirst()) {
                return 0;
            }
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    // Stable anonymous device identity: 32 lower-case hex digits from a random UUID.
    public static synchronized String getDeviceKey(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("device_report", 0);
        String key = prefs.getString("device_key", null);
        // The key is generated once and persisted with apply. The method is synchronized, so
        // concurrent first calls through this class can't each create a different key.
        if (key == null || key.isEmpty()) {
            // A UUID string has 36 characters, 4 of them dashes, which leaves 32 hex digits.
            key = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_key", key).apply();
            Log.i("KeepAlive", "device_key generated (legacy uuid, 32 hex)");
        }
        return key;
    }

    // Returns [all, private, group, channel, dndMode, dndStart, dndEnd, foundFlag],
    // or null on a non-200 response or any failure.
    public static int[] fetchDevicePrefBaseline(Context context, String token) {
        HttpURLConnection connection = null;
        try {
            // The device key is URL-encoded as a query parameter.
            URL url = new URL("https://api.example/push/app/device/report?device_key=" + URLEncoder.encode(getDeviceKey(context), StandardCharsets.UTF_8.name()));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);
            // If token is null, concat throws a NullPointerException, which the catch below turns
            // into a null result.
            connection.setRequestProperty("Authorization", "Bearer ".concat(token));
            AuthHeaders.attachHeaders(context, connection);
            // Any status other than 200 yields null without reading the body.
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                Log.w("KeepAlive", "device pref baseline http=" + responseCode);
                return null;
            }
            JSONObject response = new JSONObject(readResponseBody(connection, responseCode));
            JSONObject data = response.optJSONObject("data");
            // The preference object can sit under data.pref or be data itself. When data is
            // missing, pref stays null and the method returns null.
            JSONObject pref = null;
            if (data != null) {
                pref = data.optJSONObject("pref");
            }
            if (pref == null) {
                pref = data;
            }
            if (pref == null) {
                return null;
            }
            // found defaults to true when data has no found field.
            boolean found = true;
            if (data != null && data.has("found")) {
                found = data.optBoolean("found", false);
            }
            Log.i("KeepAlive", "device pref baseline found=" + found + " group=" + pref.optInt("pref_group", -1) + " channel=" + pref.optInt("pref_channel", -1));
            // Missing fields take defaults: all and private are on (1), while group, channel and
            // the three do-not-disturb values are 0. Example: a pref of {"pref_group":1} with no
            // found field gives [1,1,1,0,0,0,0,1].
            int prefAll = pref.optInt("pref_all", 1);
            int prefPrivate = pref.optInt("pref_private", 1);
            int prefGroup = pref.optInt("pref_group", 0);
            int prefChannel = pref.optInt("pref_channel", 0);
            int dndMode = pref.optInt("dnd_mode", 0);
            int dndStart = pref.optInt("dnd_start", 0);
            int dndEnd = pref.optInt("dnd_end", 0);
            return new int[]{prefAll, prefPrivate, prefGroup, prefChannel, dndMode, dndStart, dndEnd, found ? 1 : 0};
        } catch (Throwable e) {
            Log.w("KeepAlive", "device pref baseline failed: " + e);
            return null;
        } finally {
            // Disconnect runs on every path, and any error it raises is ignored so the result
            // already computed is kept.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // Hash of manufacturer|brand|model|ANDROID_ID, cut to at most 32 characters.
    public static String buildDeviceFingerprint(Context context) {
        // The fields are joined with "|" so an empty value still keeps its slot. Example: an empty
        // brand gives "M||X|id".
        try {
            StringBuilder builder = new StringBuilder();
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
            StringBuilder withManufacturer = builder.append(manufacturer).append("|");
            String brand = Build.BRAND;
            if (brand == null) {
                brand = "";
            }
            StringBuilder withBrand = withManufacturer.append(brand).append("|");
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }
            StringBuilder withModel = withBrand.append(model).append("|");
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (androidId == null) {
                androidId = "";
            }
            String source = withModel.append(androidId).toString();
            String hash = DeviceSign.sha256Hex(source.getBytes(StandardCharsets.UTF_8));
            // The hash is cut only when it is longer than 32 characters; a shorter one is returned
            // as is. Any exception, from reading settings or from hashing, yields an empty string.
            if (hash.length() > 32) {
                return hash.substring(0, 32);
            }
            return hash;
        } catch (Throwable e) {
            return "";
        }
    }

    // Returns the cached room title for (type, roomId), or an empty string.
    public static String getRoomTitle(Context context, String type, long roomId) {
        String result = "";
        // Non-positive room ids never reach the cache. Example: type "group" and roomId 42 read
        // key tt_group_42, and a null type reads tt__42, the same keys saveRoomTitle writes.
        if (roomId > 0) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("room_title_v1", 0);
            String key = "tt_" + (type == null ? "" : type) + "_" + roomId;
            String cached = prefs.getString(key, result);
            if (cached != null) {
                result = cached;
            }
        }
        return result;
    }

    // Parse "HH:MM" into minute-of-day; invalid → -1.
    public static int parseMinuteOfDay(String text) {
        if (text == null) {
            return -1;
        }
        // split drops trailing empty parts, so "07:" gives one part and fails, and "07:30:00"
        // gives three parts and fails. Example: " 7 : 05" gives 7*60+5 = 425, while "24:00" is out
        // of range and gives -1.
        String[] parts = text.split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            if (hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59) {
                return hour * 60 + minute;
            }
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    // Starts the integrated device report in the background when a token is stored.
    public static void scheduleIntegratedReport(Context context) {
        try {
            // The application context is passed to the thread instead of the caller's context.
            Context appContext = context.getApplicationContext();
            String token = PushPrefs.getJwtToken(appContext);
            // An empty token skips scheduling. Each call that passes starts a new thread; nothing
            // here prevents two running at once.
            if (!token.isEmpty()) {
                new Thread(new ConfigSyncTask(appContext, token, 3), "device-report-v2").start();
            }
        } catch (Throwable e) {
            AppLog.logFailure("integrated report schedule failed: ", "KeepAlive", e);
        }
    }

    // type 为 "all" 或 st 值（"private" | "group" | "channel"）
    public static ArrayList loadMessages(Context context, String type) {
        // Returns a raw list of StoredMessage, newest first by mt then _id, with no row limit.
        ArrayList messages = new ArrayList();
        // Migration failures are swallowed, so listing still works against the table as it stands.
        SQLiteDatabase db = LocalStoreHelper.shared(1, context).getReadableDatabase();
        try {
            migrateLegacyMessages(context);
        } catch (Throwable e) {
        }
        String orderBy = "mt DESC, _id DESC";
        // null, empty and "all" all mean no filter; any other value must match st exactly.
        boolean filtered = type != null && !type.isEmpty() && !"all".equals(type);
        Cursor cursor = db.query("messages", null, filtered ? "st=?" : null, filtered ? new String[]{type} : null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                StoredMessage message = new StoredMessage();
                message.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String empty = "";
                if (title == null) {
                    title = empty;
                }
                message.title = title;
                String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                if (body == null) {
                    body = empty;
                }
                message.body = body;
                // src is read but not kept.
                cursor.getString(cursor.getColumnIndexOrThrow("src"));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
                if (icon == null) {
                    icon = empty;
                }
                message.icon = icon;
                message.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
                message.read = cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0;
                String st = cursor.getString(cursor.getColumnIndexOrThrow("st"));
                if (st == null) {
                    st = empty;
                }
                message.type = st;
                message.dedupId = cursor.getLong(cursor.getColumnIndexOrThrow("dl"));
                String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
                if (link == null) {
                    link = empty;
                }
                message.link = link;
                message.messageTime = cursor.getLong(cursor.getColumnIndexOrThrow("mt"));
                String avatar = cursor.getString(cursor.getColumnIndexOrThrow("av"));
                if (avatar == null) {
                    avatar = empty;
                }
                message.avatar = avatar;
                // Uses getColumnIndex rather than the throwing variant, so a table without a
                // mention column still loads, with mention set to false.
                int mentionIndex = cursor.getColumnIndex("mention");
                boolean mentioned = false;
                if (mentionIndex >= 0 && cursor.getInt(mentionIndex) != 0) {
                    mentioned = true;
                }
                message.mention = mentioned;
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    // Marks the unread rows of the chat room session (type, roomId) as read.
    // Returns the number of rows updated (0 when nothing was unread or on failure).
    public static int markSessionRead(MainActivity activity, String type, long roomId) {
        // Non-positive room ids are rejected before the database is touched.
        if (roomId <= 0) {
            return 0;
        }
        String kind = "group";
        if (!"group".equals(type)) {
            kind = "channel";
            if (!"channel".equals(type)) {
                kind = "room";
            }
        }
        try {
            // Matches sess exactly. This works because buildSessionKey stored chat links with the
            // query string removed. Only rows that were still unread count toward the return
            // value.
            return getWritableDb(activity).update("messages", buildMarkReadValues(), "sess=? AND read=0", new String[]{"cg8://chat/" + kind + "/" + roomId});
        } catch (Throwable e) {
            return 0;
        }
    }

    // One-shot migration of the legacy JSON message list into SQLite. On failure
    // the flag stays unset, so the migration runs again on the next call.
    public static void migrateLegacyMessages(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("message_prefs", 0);
        // The flag is checked first, so once migration is done each call costs a single preference
        // read.
        if (prefs.getBoolean("migrated_to_sqlite", false)) {
            return;
        }
        String legacy = prefs.getString("messages", null);
        // A missing, empty or "[]" list has nothing to import and falls through to set the flag
        // directly.
        if (legacy != null && !legacy.isEmpty() && !"[]".equals(legacy)) {
            SQLiteDatabase db = getWritableDb(appContext);
            try {
                if (countMessages(db) > 0) {
                    // Table already has rows: flag the migration done without importing.
                    prefs.edit().putBoolean("migrated_to_sqlite", true).apply();
                    return;
                }
                // The list is parsed before the transaction opens, so malformed JSON fails without
                // any database change and leaves the flag unset.
                JSONArray items = new JSONArray(legacy);
                db.beginTransaction();
                // Elements are inserted from last to first, and each keeps its legacy id as _id. A
                // row whose insert fails is dropped without notice, because insert reports errors
                // through its return value.
                for (int index = items.length() - 1; index >= 0; index--) {
                    JSONObject item = items.getJSONObject(index);
                    ContentValues values = new ContentValues();
                    values.put("_id", item.optLong("id"));
                    values.put("title", item.optString("title"));
                    values.put("body", item.optString("body"));
                    values.put("src", item.optString("src"));
                    values.put("icon", item.optString("icon"));
                    values.put("ts", item.optLong("ts"));
                    int readFlag = item.optBoolean("read") ? 1 : 0;
                    values.put("read", readFlag);
                    String st = item.optString("st");
                    values.put("st", st);
                    values.put("dl", item.optLong("dl"));
                    String link = item.optString("link");
                    values.put("link", link);
                    // mt falls back to ts when the item has no mt.
                    values.put("mt", item.optLong("mt", item.optLong("ts")));
                    values.put("av", item.optString("av"));
                    // sess is built with the same key function as addMessage, so trimming and
                    // markSessionRead also cover imported rows.
                    values.put("sess", buildSessionKey(link, st, item.optString("title")));
                    db.insert("messages", null, values);
                }
                // The success mark before endTransaction commits the inserts. The flag is set and
                // the legacy list emptied only after that commit.
                db.setTransactionSuccessful();
                db.endTransaction();
                prefs.edit().putBoolean("migrated_to_sqlite", true).putString("messages", "[]").apply();
                Log.i("KeepAlive", "message store migrated to sqlite: " + items.length() + " rows");
            } catch (Throwable e) {
                Log.w("KeepAlive", "legacy migrate failed (will retry next launch): " + e);
                // Ending a transaction that has no success mark rolls back any partial inserts.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
            return;
        }
        prefs.edit().putBoolean("migrated_to_sqlite", true).apply();
    }

    /**
     * Calendar.getInstance uses the default time zone. Example: 07:30 local time gives 450, on the
     * same scale as parseMinuteOfDay.
     */
    public static int minuteOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    // Session key of a message: the chat link for chat rooms, else "type|title".
    public static String sessionKeyOf(StoredMessage message) {
        // For chat links the result equals the key addMessage stored, with the query string
        // removed. Otherwise it is type|title with nulls read as empty, the same as the fallback
        // in buildSessionKey.
        String link = message.link;
        if (link != null && link.startsWith("cg8://chat/")) {
            return buildSessionKey(message.link, message.type, message.title);
        }
        StringBuilder builder = new StringBuilder();
        String type = message.type;
        if (type == null) {
            type = "";
        }
        StringBuilder withType = builder.append(type).append("|");
        String title = message.title;
        if (title == null) {
            title = "";
        }
        return withType.append(title).toString();
    }

    public static int getPerSessionMax(Context context) {
        // Defaults to 50 when unset; addMessage writes this value into its trim query.
        return context.getApplicationContext().getSharedPreferences("message_prefs", 0).getInt("per_session_max", 50);
    }

    // Posts the report body to the legacy endpoint; on success stores the time and version code.
    public static boolean sendLegacyDeviceReport(Context context, String body, int versionCode, String reason) {
        HttpURLConnection connection = null;
        boolean ok = false;
        // Success needs both HTTP 200 and a JSON code of 0. A body that isn't JSON throws in the
        // JSONObject constructor, and the outer catch returns false.
        try {
            URL url = new URL("https://api.example/push/device/report");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Fixed-length mode sends the byte count up front instead of buffering the body. The
            // length counts UTF-8 bytes, not characters.
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            AuthHeaders.attachHeaders(context, connection);
            OutputStream output = connection.getOutputStream();
            try {
                output.write(bytes);
            } catch (Throwable e) {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            output.close();
            int responseCode = connection.getResponseCode();
            String responseBody = readResponseBody(connection, responseCode);
            Log.i("KeepAlive", "device report (legacy retry): http=" + responseCode + " reason=" + reason + " resp=" + responseBody);
            JSONObject response = new JSONObject(responseBody);
            if (responseCode == 200) {
                if (response.optInt("code", -1) == 0) {
                    ok = true;
                }
            }
            if (ok) {
                // last_ok_at and last_version_code feed the throttle in scheduleDeviceReport.
                context.getSharedPreferences("device_report", 0).edit().putLong("last_ok_at", System.currentTimeMillis()).putInt("last_version_code", versionCode).apply();
            }
        } catch (Throwable e) {
            Log.w("KeepAlive", "device report legacy retry failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
        return ok;
    }

    // Caches the room title for (type, roomId); empty titles are not stored.
    public static void saveRoomTitle(Context context, String type, long roomId, String title) {
        // A null context, a non-positive id, or a null or empty title is ignored, so a cached
        // title is never replaced by a blank one.
        if (context != null && roomId > 0 && title != null && !title.isEmpty()) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("room_title_v1", 0);
            String key = "tt_" + (type == null ? "" : type) + "_" + roomId;
            prefs.edit().putString(key, title).apply();
        }
    }

    // Best-effort body drain (error stream for codes >= 400). Never returns null and never throws.
    public static String readResponseBody(HttpURLConnection connection, int responseCode) {
        try {
            InputStream stream;
            // Error statuses read getErrorStream, which may return null; in that case the result
            // is an empty string.
            if (responseCode >= 400) {
                stream = connection.getErrorStream();
            } else {
                stream = connection.getInputStream();
            }
            if (stream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                StringBuilder builder = new StringBuilder();
                // Lines are joined without separators, so a multi-line body becomes one line.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                reader.close();
                return builder.toString();
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Used by markSessionRead; only the read column is changed.
     */
    public static ContentValues buildMarkReadValues() {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        return values;
    }

    // Starts a device report unless one is already in flight for the same
    // version code and the last report is less than 30 minutes old.
    public static void scheduleDeviceReport(Context context, String reason) {
        try {
            Context appContext = context.getApplicationContext();
            int versionCode = getVersionCode(appContext);
            SharedPreferences prefs = appContext.getSharedPreferences("device_report", 0);
            // Taking the later of the persisted success time and the in-process start time means a
            // report that has started but isn't confirmed still counts as recent.
            long lastAt = Math.max(prefs.getLong("last_ok_at", 0), lastReportAt);
            boolean versionChanged = prefs.getInt("last_version_code", -1) != versionCode;
            boolean inFlight = reportInFlight;
            // 1800000 ms is 30 minutes.
            boolean stale = System.currentTimeMillis() - lastAt >= 1800000;
            // A report is skipped only when one is in flight, the version code matches and the
            // last report is under 30 minutes old. Example: in flight, same version, started 10
            // minutes ago means skip; a new version code starts one anyway. The stored code
            // defaults to -1, so the first call counts as a version change.
            if (!inFlight || versionChanged || stale) {
                reportInFlight = true;
                lastReportAt = System.currentTimeMillis();
                Thread thread = new Thread(new DeviceReportTask(appContext, versionCode, reason, 0), "device-report");
                thread.start();
            }
        } catch (Throwable e) {
            AppLog.logFailure("device report schedule failed: ", "KeepAlive", e);
        }
    }

    // Chat links key on the link without its query string; others on "type|title".
    public static String buildSessionKey(String link, String type, String title) {
        if (link != null) {
            if (link.startsWith("cg8://chat/")) {
                int queryStart = link.indexOf('?');
                // queryStart can't be 0 here, because the link starts with the chat prefix. A link
                // without "?" is returned whole.
                if (queryStart > 0) {
                    return link.substring(0, queryStart);
                }
                return link;
            }
        }
        StringBuilder builder = new StringBuilder();
        if (type == null) {
            type = "";
        }
        StringBuilder withType = builder.append(type).append("|");
        if (title == null) {
            title = "";
        }
        return withType.append(title).toString();
    }

    /**
     * The fields are filled one query at a time. If a later query throws, the earlier values stay
     * and the partial stats are returned.
     */
    public static MessageStats loadMessageStats(Context context) {
        MessageStats stats = new MessageStats();
        try {
            SQLiteDatabase db = LocalStoreHelper.shared(1, context).getReadableDatabase();
            stats.total = countMessages(db);
            Cursor unreadCursor = db.rawQuery("SELECT COUNT(*) FROM messages WHERE read=0", null);
            try {
                stats.unread = unreadCursor.moveToFirst() ? unreadCursor.getLong(0) : 0;
            } finally {
                unreadCursor.close();
            }
            Cursor sessionCursor = db.rawQuery("SELECT COUNT(DISTINCT sess) FROM messages", null);
            try {
                stats.sessionCount = sessionCursor.moveToFirst() ? sessionCursor.getInt(0) : 0;
            } finally {
                sessionCursor.close();
            }
            Cursor typeCursor = db.rawQuery("SELECT st, COUNT(*) FROM messages GROUP BY st", null);
            try {
                while (typeCursor.moveToNext()) {
                    String st = typeCursor.getString(0);
                    if (st == null) {
                        st = "";
                    }
                    long count = typeCursor.getLong(1);
                    // Known st values go to their own counts. Everything else, including empty or
                    // null, is summed into otherCount.
                    if ("private".equals(st)) {
                        stats.privateCount = count;
                    } else if ("group".equals(st)) {
                        stats.groupCount = count;
                    } else if (!"channel".equals(st)) {
                        stats.otherCount += count;
                    } else {
                        stats.channelCount = count;
                    }
                }
            } finally {
                typeCursor.close();
            }
            Cursor oldestCursor = db.rawQuery("SELECT MIN(ts) FROM messages", null);
            try {
                stats.oldestTs = oldestCursor.moveToFirst() ? oldestCursor.getLong(0) : 0;
            } finally {
                oldestCursor.close();
            }
            // Only the main database file is measured; File.length gives 0 when the file doesn't
            // exist.
            File databaseFile = context.getApplicationContext().getDatabasePath("message_store.db");
            stats.dbSize = databaseFile != null ? databaseFile.length() : 0;
            // Returns the eight sessions with the most rows. In SQLite a bare title column in a
            // grouped query takes its value from one row of each group.
            Cursor topCursor = db.rawQuery("SELECT title, st, COUNT(*) c FROM messages GROUP BY sess ORDER BY c DESC LIMIT 8", null);
            try {
                while (topCursor.moveToNext()) {
                    String title = topCursor.getString(0);
                    if (title == null) {
                        title = "";
                    }
                    topCursor.getString(1);
                    long count = topCursor.getLong(2);
                    stats.topSessions.add(new SessionSummary(title, count));
                }
            } finally {
                topCursor.close();
            }
        } catch (Throwable e) {
            AppLog.logFailure("stats failed: ", "KeepAlive", e);
        }
        return stats;
    }

    public static int getVersionCode(Context context) {
        try {
            // Any failure, such as the package lookup throwing, yields 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * The message store's shared helper, so every call uses the same connection.
     */
    public static SQLiteDatabase getWritableDb(Context context) {
        // Read paths in this class call getReadableDatabase on the same shared(1, context) helper.
        return LocalStoreHelper.shared(1, context).getWritableDatabase();
    }
}
