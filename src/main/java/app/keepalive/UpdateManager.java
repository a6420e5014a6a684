/*
 * Checks for app updates and manages the downloaded package. The listener overload starts a worker
 * thread only when the checking flag was clear, and that thread runs the blocking overload, which
 * turns the server's JSON into an UpdateStatus. startDownload hands latestInfo's package URL to
 * DownloadManager and keeps the id in downloadId. cleanStaleApk deletes cg8-<code>.apk files in
 * the same folder, using the appContext saved by the last check call.
 */
package app.keepalive;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import common.AppLog;

/**
 * The update check against the server's verdict (GET /api/v2/app/update), the package's size and
 * its download. One check runs at a time; callers arriving meanwhile get its result.
 */
public abstract class UpdateManager {
    /**
     * Set under the class lock when a worker check starts; it is volatile so threads reading it
     * outside the lock see the change.
     */
    public static volatile boolean checking;
    public static volatile UpdateStatus pendingInfo;
    public static volatile UpdateStatus latestInfo;
    public static volatile boolean notified;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile Context appContext;
    /**
     * The DownloadManager id of the last enqueued package, or -1 before any. A new request is
     * refused while this download is pending, running or paused.
     */
    public static volatile long downloadId = -1;

    /** Checks on a worker thread; the listener (may be null) gets the verdict, or null on failure, on the main thread. */
    public static void checkForUpdate(Context context, boolean force, UpdateStatusListener listener) {
        // Saved before the lock, so cleanStaleApk has a context even when this call only joins a
        // running check.
        appContext = context.getApplicationContext();
        synchronized (UpdateManager.class) {
            if (!checking) {
                checking = true;
                new Thread(new UpgradeTask(appContext, force, listener), "upgrade-check").start();
                return;
            }
        }
        // Reached only when a check is already running. No thread is started, and a null listener
        // gets nothing.
        if (listener != null) mainHandler.post(new ScheduledTask(3, listener));
    }

    /** The blocking check; throws when the server can't be reached or refuses. */
    public static UpdateStatus checkForUpdate(Context context, boolean force) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/api/v2/app/update?version_code="
                + KeepAliveHelper.getVersionCode(context) + "&platform=android&force=" + (force ? 1 : 0)).openConnection();
        try {
            c.setConnectTimeout(8000);
            c.setReadTimeout(10000);
            AuthHeaders.attachHeaders(context, c);
            int code = c.getResponseCode();
            // The body is parsed before the status is tested, so a non-JSON error page throws a
            // JSONException instead of the IllegalStateException below.
            JSONObject body = new JSONObject(KeepAliveHelper.readResponseBody(c, code));
            if (code != 200 || body.optInt("code", -1) != 0 || body.optJSONObject("data") == null) {
                throw new IllegalStateException("update check http=" + code + " code=" + body.optInt("code", -1));
            }
            UpdateStatus s = UpdateStatus.fromJson(body.getJSONObject("data"));
            Log.i("KeepAlive", "update check: " + s.status + " v" + s.retryCount);
            return s;
        } finally {
            c.disconnect();
        }
    }

    /** The size the server gives for url (HEAD), or -1 when unknown. Blocking. */
    public static long remoteSize(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("HEAD");
            c.setConnectTimeout(8000);
            c.setReadTimeout(10000);
            // getContentLengthLong gives -1 when the server sends no length. So -1 covers that
            // case as well as a non-200 answer or any exception.
            return c.getResponseCode() == 200 ? c.getContentLengthLong() : -1;
        } catch (Throwable e) {
            return -1;
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** Starts downloading the latest package: 0 started, 1 already downloading, 2 failed (no package known or no downloader). */
    public static int startDownload(Context context) {
        UpdateStatus info = latestInfo;
        if (info == null || info.checksum == null || info.checksum.isEmpty()) return 2;
        try {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadId >= 0) {
                try (Cursor cur = dm.query(new DownloadManager.Query().setFilterById(downloadId))) {
                    // DownloadManager status values are single bits, so this mask matches only
                    // pending, running or paused. A finished or failed download lets a new one
                    // start.
                    if (cur != null && cur.moveToFirst() && (cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            & (DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED)) != 0) {
                        return 1;
                    }
                }
            }
            downloadId = dm.enqueue(new DownloadManager.Request(Uri.parse(info.checksum))
                    .setTitle("cg8 " + info.version)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "cg8-" + info.retryCount + ".apk"));
            return 0;
        } catch (Throwable e) {
            AppLog.logFailure("update download failed: ", "KeepAlive", e);
            return 2;
        }
    }

    /** Deletes downloaded packages of other versions than versionCode (all of them for 0). */
    public static void cleanStaleApk(int versionCode) {
        Context context = appContext;
        File dir = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Only cg8-*.apk files are touched. With versionCode 57, cg8-57.apk stays and
            // cg8-56.apk is deleted; a failed delete is ignored.
            if (f.getName().startsWith("cg8-") && f.getName().endsWith(".apk") && !f.getName().equals("cg8-" + versionCode + ".apk")) {
                f.delete();
            }
        }
    }
}
