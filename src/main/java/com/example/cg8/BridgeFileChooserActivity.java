/*
 * Runs one system content picker at a time for other components. launchPickerWithOptions checks
 * and sets the static busy state under LOCK, prunes day-old cached copies and starts this activity
 * with the options as extras. onCreate reads the extras, claims pickerInstance and opens a
 * GET_CONTENT chooser. onActivityResult collects up to maxItems URIs and hands them to a
 * background TaskRunnable, or posts a cancelled JSON message when there are none. copyUriToCache
 * and applyCompress turn one URI into a cached PickedFile, optionally re-encoded as PNG.
 */
package com.example.cg8;

import work.constraints.TaskRunnable;

import app.keepalive.FloatingWindow;
import app.keepalive.PickedFile;
import app.keepalive.SessionTask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 相册/文件选择器：把选中的内容复制到缓存目录，必要时把图片重编码为 PNG。
 */
public class BridgeFileChooserActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_RESTORE_FLOATING = "restore_floating";
    public static final String EXTRA_MAX_ITEMS = "max_items";
    public static final String EXTRA_COMPRESS = "compress";
    public static final String EXTRA_REQUEST_ID = "req_id";
    public static final String EXTRA_ORIGINAL = "original";
    public static final String EXTRA_MAX_EDGE = "max_edge";
    /**
     * onActivityResult handles only results that carry this code.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    /**
     * 8 MiB limit: larger sources are cut off and deleted during the copy, and applyCompress
     * passes such results through untouched.
     */
    private static final long MAX_FILE_SIZE = 8L * 1024 * 1024;
    /**
     * After 5 minutes, a pickerActive flag whose onCreate never ran is treated as stale and
     * cleared.
     */
    private static final long PICKER_STUCK_TIMEOUT_MS = 5 * 60 * 1000L;
    /**
     * At least 1.2 s must pass between two launches, measured from lastPickTime.
     */
    private static final long PICKER_MIN_INTERVAL_MS = 1200L;
    public static final ConcurrentHashMap PENDING = new ConcurrentHashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards pickerActive, pickStartTime, lastPickTime and pickerInstance; every read and write of
     * them in this class happens inside it.
     */
    public static final Object LOCK = new Object();
    /**
     * Set at launch and cleared in onCreate, on launch failure or when stale, so it covers only
     * the window before the activity exists.
     */
    public static boolean pickerActive = false;
    public static long pickStartTime = 0L;
    public static long lastPickTime = 0L;
    /**
     * Set by the live picker activity in onCreate, and cleared in onDestroy only while it still
     * points to that same instance.
     */
    public static BridgeFileChooserActivity pickerInstance = null;
    /**
     * Becomes true only after the chooser started, so onActivityResult ignores any result that
     * arrives when the start failed.
     */
    public boolean awaitingResult = false;
    public boolean restoreFloating = false;
    public boolean originalFile = false;
    public int maxItems = 1;
    public String compressMode = "lossless";
    /**
     * 0 means no long-edge limit.
     */
    public int maxEdge = 0;
    public String requestId = "";

    public BridgeFileChooserActivity() {
    }

    // 选择器正在打开、疑似卡住未超时或刚刚启动过时视为忙碌。
    public static boolean isPickerBusy() {
        boolean busy;
        synchronized (LOCK) {
            long now = SystemClock.elapsedRealtime();
            // Clears a stale flag as a side effect, e.g. launched at 0 ms and still active at
            // 300001 ms.
            if (pickerActive && now - pickStartTime > PICKER_STUCK_TIMEOUT_MS) {
                pickerActive = false;
            }
            // Example: a launch at 10000 ms and a query at 10800 ms give 800 < 1200, so it is
            // still busy even if the activity has already finished.
            busy = pickerInstance != null || pickerActive || now - lastPickTime < PICKER_MIN_INTERVAL_MS;
        }
        return busy;
    }

    public static boolean launchPicker(Context context, String mimeType, boolean restoreFloating) {
        // Defaults: one item, lossless, not original, no scaling and an empty request id.
        return launchPickerWithOptions(context, mimeType, restoreFloating, 1, "lossless", false, 0, "");
    }

    public static boolean launchPickerWithOptions(Context context, String mimeType, boolean restoreFloating, int maxItems, String compressMode, boolean originalFile, int maxEdge, String requestId) {
        // Check and claim happen in one locked block, so two concurrent callers can't both pass;
        // the second sees pickerActive and gets false.
        synchronized (LOCK) {
            long now = SystemClock.elapsedRealtime();
            if (pickerActive && now - pickStartTime > PICKER_STUCK_TIMEOUT_MS) {
                pickerActive = false;
            }
            if (pickerActive || pickerInstance != null) {
                return false;
            }
            if (now - lastPickTime < PICKER_MIN_INTERVAL_MS) {
                return false;
            }
            pickerActive = true;
            pickStartTime = now;
            lastPickTime = now;
        }

        // Deletes entries in cg8_picked modified more than 24 hours ago; a failure here is ignored
        // and doesn't block the launch.
        try {
            File cacheDir = new File(context.getCacheDir(), "cg8_picked");
            File[] cached = cacheDir.listFiles();
            if (cached != null) {
                long staleBefore = System.currentTimeMillis() - 24L * 60L * 60L * 1000L;
                for (File stale : cached) {
                    if (stale.lastModified() < staleBefore) {
                        stale.delete();
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            Intent intent = new Intent(context, BridgeFileChooserActivity.class);
            intent.putExtra(EXTRA_TYPE, mimeType.isEmpty() ? "*/*" : mimeType);
            intent.putExtra(EXTRA_RESTORE_FLOATING, restoreFloating);
            intent.putExtra(EXTRA_MAX_ITEMS, Math.max(1, maxItems));
            intent.putExtra(EXTRA_COMPRESS, compressMode == null || compressMode.isEmpty() ? "lossless" : compressMode);
            intent.putExtra(EXTRA_ORIGINAL, originalFile);
            intent.putExtra(EXTRA_MAX_EDGE, Math.max(0, maxEdge));
            intent.putExtra(EXTRA_REQUEST_ID, requestId == null ? "" : requestId);
            // NEW_TASK is needed because the caller's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable ignored) {
            synchronized (LOCK) {
                // A failed start undoes pickerActive but keeps lastPickTime, so the 1.2 s interval
                // still applies to the next attempt.
                pickerActive = false;
            }
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance restored from saved state finishes instead of opening a second chooser; its
        // restored fields would have awaitingResult false anyway.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        synchronized (LOCK) {
            // Only one picker activity may exist; a duplicate finishes without touching the shared
            // state. Clearing pickerActive and setting pickerInstance in one locked block leaves
            // no moment where isPickerBusy sees neither.
            if (pickerInstance != null && pickerInstance != this) {
                finish();
                return;
            }
            pickerActive = false;
            pickerInstance = this;
        }

        String type = getIntent().getStringExtra(EXTRA_TYPE);
        if (type == null || type.isEmpty()) {
            type = "*/*";
        }
        restoreFloating = getIntent().getBooleanExtra(EXTRA_RESTORE_FLOATING, false);
        maxItems = getIntent().getIntExtra(EXTRA_MAX_ITEMS, 1);
        compressMode = getIntent().getStringExtra(EXTRA_COMPRESS);
        if (compressMode == null || compressMode.isEmpty()) compressMode = "lossless";
        originalFile = getIntent().getBooleanExtra(EXTRA_ORIGINAL, false);
        maxEdge = getIntent().getIntExtra(EXTRA_MAX_EDGE, 0);
        requestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        if (requestId == null) requestId = "";

        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(type);
            // Multiple selection is requested only when more than one item is allowed; the result
            // loop still caps the count at maxItems.
            if (maxItems > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            if (originalFile) {
                // 提示选择器展示完整存储。
                intent.putExtra("android.provider.extra.SHOW_ADVANCED", true);
            }
            Intent chooser = Intent.createChooser(intent, maxItems > 1 ? "选择图片（最多 " + maxItems + " 张）" : "选择图片");
            startActivityForResult(chooser, REQUEST_CODE_PICK);
            awaitingResult = true;
        } catch (Throwable t) {
            // If the chooser can't start, the floating window is relaid out when requested, and
            // the caller still receives a cancelled message.
            if (restoreFloating) {
                FloatingWindow.requestRelayout();
            }
            sendCancelled();
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!awaitingResult || requestCode != REQUEST_CODE_PICK) {
            return;
        }

        // When at least one URI is collected, the activity is not finished here; the list and this
        // activity go to a background TaskRunnable thread.
        final ArrayList<Uri> uris = new ArrayList<Uri>();
        // A multiple selection arrives as ClipData, and a single one may come only through
        // getData; ClipData takes priority when present.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Example: 5 clip items with maxItems 3 keep the first 3 non-null URIs; a null URI
                // doesn't count toward the cap.
                for (int j = 0; j < clipData.getItemCount() && uris.size() < maxItems; j++) {
                    Uri u = clipData.getItemAt(j).getUri();
                    if (u != null) uris.add(u);
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }

        if (uris.isEmpty()) {
            // 取消/失败：恢复浮窗。
            if (restoreFloating) {
                FloatingWindow.requestRelayout();
            }
            sendCancelled();
            finish();
            return;
        }
        // 在后台线程处理选中的文件。
        new Thread(new TaskRunnable(this, 6, uris), "cg8-pick-copy").start();
    }

    @Override
    public final void onDestroy() {
        synchronized (LOCK) {
            // The identity check keeps a duplicate that finished in onCreate from clearing the
            // live picker's claim.
            if (pickerInstance == this) {
                pickerInstance = null;
            }
        }
        super.onDestroy();
    }

    /**
     * 复制 URI 内容到缓存目录；超过大小上限时删除已写入的文件。
     */
    public final PickedFile copyUriToCache(Uri uri, String token) throws IOException {
        // The resolver's MIME type may be null; the result then falls back to
        // application/octet-stream.
        String mime = getContentResolver().getType(uri);
        String name = null;
        // The display name comes from the cursor's first row; any query failure is swallowed and
        // the URI's last path segment is used instead.
        try {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIdx >= 0 && cursor.moveToFirst()) {
                        name = cursor.getString(nameIdx);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Throwable ignored) {
        }
        if (name == null) {
            name = uri.getLastPathSegment();
            // A long fallback name keeps its last 80 characters, e.g. a 100-character segment
            // keeps characters 20 to 99.
            if (name != null && name.length() > 80) {
                name = name.substring(name.length() - 80);
            }
        }
        File cacheDir = new File(getCacheDir(), "cg8_picked");
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // The copy is named by token, so a second copy with the same token overwrites the first.
        File cacheFile = new File(cacheDir, token);
        InputStream in = getContentResolver().openInputStream(uri);
        // A missing stream is reported as IllegalStateException rather than IOException.
        if (in == null) throw new IllegalStateException("no_stream");
        OutputStream out = new FileOutputStream(cacheFile);
        byte[] buf = new byte[8192];
        int read;
        long totalBytes = 0L;
        try {
            while ((read = in.read(buf)) > 0) {
                totalBytes += read;
                // The check runs before the chunk is written, so at most 8 MiB reaches disk. With
                // 8192-byte reads, chunk 1025 brings the total to 8396800 bytes, which is over the
                // limit. The file is then deleted, but a PickedFile is still returned with that
                // size, and callers must check the size.
                if (totalBytes > MAX_FILE_SIZE) {
                    in.close();
                    out.close();
                    cacheFile.delete();
                    return new PickedFile(cacheFile, mime != null ? mime : "application/octet-stream", name != null ? name : "picked", totalBytes);
                }
                out.write(buf, 0, read);
            }
        } catch (IOException e) {
            // A failed read or write closes both streams and drops the half-written copy.
            try { in.close(); } catch (IOException ignored) {}
            try { out.close(); } catch (IOException ignored) {}
            cacheFile.delete();
            throw e;
        }
        in.close();
        out.close();
        // The size is the number of bytes actually copied, not a value reported by the provider.
        return new PickedFile(cacheFile, mime != null ? mime : "application/octet-stream", name != null ? name : "picked", totalBytes);
    }

    public final String sanitizedRequestId() {
        if (requestId == null) return "";
        // Strips backslashes and double quotes so the id can be put into a JSON string literal
        // without escaping; e.g. a"b becomes ab.
        return requestId.replace("\\", "").replace("\"", "");
    }

    public final void sendCancelled() {
        String id = sanitizedRequestId();
        // With an empty id, the req_id field is left out.
        String json = id.isEmpty() ? "{\"cancelled\":true}" : "{\"cancelled\":true,\"req_id\":\"" + id + "\"}";
        handler.post(new SessionTask(json, 1));
    }

    // HEIC/HEIF 或长边超出上限的图片重编码为 PNG（超限时按长边缩放）。
    public final PickedFile applyCompress(PickedFile picked, String token, Uri uri) {
        // Returns the input unchanged when the original file was requested, when the mode is none,
        // or when the copy went over the size limit.
        if (originalFile || "none".equals(compressMode) || picked.size > MAX_FILE_SIZE) {
            return picked;
        }
        String mime = picked.mime.toLowerCase();
        boolean heicLike = mime.contains("heic") || mime.contains("heif");
        // decodedLongEdge is read only when a limit is set and the image is not HEIC/HEIF, since
        // those are re-encoded anyway. Example: maxEdge 1024 and a 4000x3000 file give 4000 >
        // 1024, so the image is scaled.
        boolean doScale = maxEdge > 0 && !heicLike && decodedLongEdge(picked.file) > maxEdge;
        if (!heicLike && !doScale) {
            return picked;
        }
        Bitmap bmp = null;
        // On API 28 and above the image is decoded from the URI with ImageDecoder; EXIF
        // orientation is applied only when that bitmap is mutable.
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                bmp = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), uri));
                if (bmp != null && bmp.isMutable()) {
                    bmp = applyExifOrientation(bmp, picked.file);
                }
            } catch (Throwable ignored) {
            }
        }
        // Fallback: decode the cached copy with BitmapFactory and always apply the file's EXIF
        // orientation.
        if (bmp == null) {
            try {
                bmp = BitmapFactory.decodeFile(picked.file.getAbsolutePath());
                if (bmp != null) bmp = applyExifOrientation(bmp, picked.file);
            } catch (Throwable ignored) {
            }
        }
        if (bmp != null) {
            try {
                if (doScale) {
                    int w = bmp.getWidth();
                    int h = bmp.getHeight();
                    // Example: 4000x3000 with maxEdge 1024 gives s = 0.256 and an output of
                    // 1024x768; s is capped at 1, so nothing is ever enlarged.
                    float s = Math.min(1f, (float) maxEdge / (float) Math.max(w, h));
                    if (s < 1f) {
                        bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
                    }
                }
                File cacheDir = new File(getCacheDir(), "cg8_picked");
                if (!cacheDir.exists()) cacheDir.mkdirs();
                // The PNG is written beside the raw copy as token.png. The raw copy is not deleted
                // here.
                File outFile = new File(cacheDir, token + ".png");
                OutputStream out = new FileOutputStream(outFile);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                boolean ok = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                bmp.recycle();
                // Success requires both a true compress result and a non-empty file; otherwise the
                // PNG is removed and the raw copy is returned.
                if (ok && outFile.exists() && outFile.length() > 0L) {
                    return new PickedFile(outFile, "image/png", picked.name, outFile.length());
                }
                outFile.delete();
            } catch (Throwable ignored) {
            }
        }
        return picked;
    }

    // 按 EXIF Orientation 旋转/翻转像素。
    public static Bitmap applyExifOrientation(Bitmap bmp, File jpeg) {
        // Orientation is read from the file on disk, not from the bitmap; any failure returns the
        // input bitmap unchanged.
        try {
            int orientation = new ExifInterface(jpeg.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix m = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    m.postScale(-1f, 1f);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    m.postScale(1f, -1f);
                    break;
                // Transpose is a 90° rotation followed by a horizontal mirror; transverse uses
                // 270° before the same mirror.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    m.postRotate(90);
                    m.postScale(-1f, 1f);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    m.postRotate(270);
                    m.postScale(-1f, 1f);
                    break;
                default:
                    return bmp; // NORMAL / UNDEFINED
            }
            // createBitmap may return the same object; only a new bitmap recycles the source, so
            // callers must use the returned bitmap, never the argument.
            Bitmap out = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            if (out != bmp) bmp.recycle();
            return out;
        } catch (Throwable ignored) {
        }
        return bmp;
    }

    // 用 inJustDecodeBounds 读像素尺寸（不解码像素）判断是否需要按长边缩放。
    private static int decodedLongEdge(File f) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
            // If the file can't be decoded, the bounds stay at -1, so the result is -1 and it
            // never exceeds a positive maxEdge.
            return Math.max(opts.outWidth, opts.outHeight);
        } catch (Throwable ignored) {
        }
        return 0;
    }
}
