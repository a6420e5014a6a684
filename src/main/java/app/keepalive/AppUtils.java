package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.cg8.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/** Launcher settings, palette, avatar cache, crash log and small response helpers. */
public abstract class AppUtils {
    /** Accent colour of each of the five themes. */
    public static final int[] paletteAccent = {0xFFE97254, 0xFF4C7A3A, 0xFF3A6EA5, 0xFF8A5CB8, 0xFFB07A18};
    /** Where each theme's gradient swatch ends (it starts at the accent). */
    public static final int[] paletteSecondary = {0xFFF6B38E, 0xFF9CC17E, 0xFF8DB8E2, 0xFFC7A6E6, 0xFFE8C36A};
    /** Small icons of the random test push, one a colour. */
    public static final int[] avatarDrawables = {R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4};

    public static SharedPreferences launcherPrefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public static void setOverlayEnabled(Context ctx, boolean on) {
        launcherPrefs(ctx).edit().putBoolean("overlay", on).apply();
    }

    /** The chosen theme, 0..4. */
    public static int getAccentIndex(Context ctx) {
        int i = launcherPrefs(ctx).getInt("theme", 0);
        return i >= 0 && i < paletteAccent.length ? i : 0;
    }

    /** Remembers a room's avatar URL, as room_title_v1 does its title; empty URLs are not kept. */
    public static void cacheAvatar(Context ctx, String st, long room, String url) {
        if (room > 0 && url != null && !url.isEmpty())
            ctx.getApplicationContext().getSharedPreferences("room_avatar_v1", Context.MODE_PRIVATE).edit().putString("av_" + st + "_" + room, url).apply();
    }

    public static String getCachedAvatar(Context ctx, String st, long room) {
        if (room <= 0) return "";
        return ctx.getApplicationContext().getSharedPreferences("room_avatar_v1", Context.MODE_PRIVATE).getString("av_" + st + "_" + room, "");
    }

    /** Writes uncaught exceptions to the crash log before the previous handler runs. */
    public static void installCrashHandler(Context ctx) {
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        if (prev instanceof CrashHandler) return;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ctx.getApplicationContext(), prev));
    }

    /** Keeps the time and stack trace as crash/last, which the device-info page shows, copies and clears. */
    public static void saveCrashLog(Context ctx, Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            String line = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + sw;
            ctx.getApplicationContext().getSharedPreferences("crash", Context.MODE_PRIVATE).edit().putString("last", line).commit();
        } catch (Throwable e) {
            Log.w("KeepAlive", "crash log failed: " + e);
        }
    }

    /** Non-empty trimmed lines; an empty or null list gives an empty array. */
    public static String[] splitLines(String text) {
        ArrayList<String> out = new ArrayList<>();
        if (text != null) for (String s : text.split("\n")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out.toArray(new String[0]);
    }

    /** The user's own push categories, one a line; "" means the built-in list. */
    public static String getPushCategories(Context ctx) {
        return launcherPrefs(ctx).getString("push_categories", "");
    }

    /** The user's own push texts, one a line; "" means the built-in list. */
    public static String getPushTexts(Context ctx) {
        return launcherPrefs(ctx).getString("push_texts", "");
    }

    /** ok when code is 0 (a missing code counts as 0), payload the data object, status the code. */
    public static ApiResponse parseResponse(String body) {
        ApiResponse r = new ApiResponse();
        try {
            JSONObject o = new JSONObject(body);
            r.status = o.optInt("code", 0);
            r.ok = r.status == 0;
            r.payload = o.optJSONObject("data");
        } catch (Throwable e) {
            r.ok = false;
        }
        return r;
    }

    /** Saves the crash, then hands it on. */
    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        public final Context context;
        public final Thread.UncaughtExceptionHandler previous;

        public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
            this.context = context;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            saveCrashLog(context, e);
            if (previous != null) previous.uncaughtException(t, e);
        }
    }
}
