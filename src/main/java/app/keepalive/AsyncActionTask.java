/*
 * Bundles several unrelated background jobs into one Runnable; taskKind picks the job and three
 * untyped slots carry its inputs. Kind 0 loads an avatar bitmap and posts it to the main thread.
 * Kind 1 opens a page in the activity's teahouse view, and kind 2 forwards a JSON config reply to
 * a DecisionListener. Kind 3 clears the session and then posts a WebView job, kind 4 loads emoji
 * font metadata on a given executor, and every other kind finishes a WorkManager run. The casts in
 * run() must match what the caller stored in each slot for that kind, or run() throws
 * ClassCastException.
 */
package app.keepalive;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.example.cg8.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import app.ui.StateHolder;
import work.constraints.TaskRunnable;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.work.impl.model.WorkSpecKt;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** 按 taskKind 分派的多用途 Runnable。 */

public final class AsyncActionTask implements Runnable {

    /**
     * Selects the branch in run(): values 0 to 4 have their own cases, and any other value falls
     * through to the default branch.
     */
    public final int taskKind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds a kind-3 task: run() clears the session for this context, then posts webView and
     * deviceToken to the main thread inside a TaskRunnable.
     */
    public AsyncActionTask(Context activity, WebView webView, String deviceToken) {
        taskKind = 3;
        primary = activity;
        secondary = webView;
        tertiary = deviceToken;
    }

    /**
     * The parameter order is primary, tertiary, secondary, not slot order, so a call new
     * AsyncActionTask(a, b, c, k) stores secondary = c and tertiary = b.
     */
    public AsyncActionTask(Object primary, Object tertiary, Object secondary, int kind) {
        this.taskKind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                // The bitmap is loaded on the thread that runs this task, and only the result is
                // posted, so the StateHolder update runs on the main looper.
                Bitmap avatar = AvatarLoader.loadAvatar((Context) primary, (String) tertiary);
                new Handler(Looper.getMainLooper()).post(new TaskRunnable((StateHolder) secondary, 4, avatar));
                return;
            case 1:
                // (MainActivity, app, path)
                MainActivity activity = (MainActivity) primary;
                // Overlays are closed and tab 4 is selected before the null and empty checks, so
                // the tab still switches when teahouse is null or no app is given.
                activity.closeOverlays();
                activity.selectTab(4);
                if (activity.teahouse != null) {
                    String app = (String) tertiary;
                    if (app != null && !app.isEmpty()) {
                        // Example: app "a b" and path "x/y" give "app=a%20b&path=x%2Fy", because
                        // Uri.encode escapes both spaces and slashes; a null or empty path leaves
                        // out the whole "&path=" part.
                        StringBuilder builder = new StringBuilder("app=");
                        builder.append(Uri.encode(app));
                        String path = (String) secondary;
                        if (path != null && !path.isEmpty()) {
                            builder.append("&path=").append(Uri.encode(path));
                        }
                        activity.teahouse.open(MainSiteMatcher.buildOpenUrl(activity, activity.getString(2131428030), builder.toString()));
                    }
                }
                return;
            case 2:
                JSONObject data = (JSONObject) tertiary;
                // A missing "version" gives 0, missing "enabled" and "active" default to true, and
                // a missing "exists" defaults to false; the first and last arguments are fixed at
                // true and 0.
                int version = data.optInt("version", 0);
                DecisionListener configListener = (DecisionListener) primary;
                JSONObject rules = (JSONObject) secondary;
                String rulesJson = rules == null ? null : rules.toString();
                // A JSON null and an absent key both give a null devices string; any other value
                // is passed as its JSON text.
                String devicesJson = (data.isNull("devices") || data.opt("devices") == null)
                        ? null : data.opt("devices").toString();
                configListener.onDecision(true, version, rulesJson,
                        devicesJson, data.optBoolean("enabled", true),
                        data.optBoolean("active", true), data.optBoolean("exists", false), 0);
                return;
            case 3:
                // The session is cleared synchronously on this thread, so the clear has finished
                // before the main-thread job is posted.
                SessionPrefs.clearSession((Context) primary);
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(
                        (WebView) secondary, 18, (String) tertiary));
                return;
            case 4: {
                // 在线程池里加载字体元数据；失败时回调失败并关闭线程池。
                EmojiCompatInitializer.BackgroundDefaultLoader loader = (EmojiCompatInitializer.BackgroundDefaultLoader) primary;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) tertiary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) secondary;
                try {
                    // A null config means no font provider was found; throwing here sends that
                    // case to the same catch block as load errors.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.mContext);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestEmojiCompatConfig.FontRequestMetadataLoader metadataLoader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) config.mMetadataLoader;
                    synchronized (metadataLoader.mLock) {
                        // Set under metadataLoader.mLock so the executor is in place before load() is
                        // called.
                        metadataLoader.mExecutor = executor;
                    }
                    config.mMetadataLoader.load(new EmojiCompatInitializer.BackgroundDefaultLoader.ShutdownLoaderCallback(callback, executor));
                } catch (Throwable th) {
                    // Any throw, including one from load(), reports the failure to the caller's
                    // callback and then shuts the executor down.
                    callback.onFailed(th);
                    executor.shutdown();
                }
                return;
            }
            default:
                // (Processor, SettableFuture, WorkerWrapper)：任务执行结束，移出并通知监听者。
                Processor owner = (Processor) primary;
                ListenableFuture future = (SettableFuture) tertiary;
                WorkerWrapper wrapper = (WorkerWrapper) secondary;
                // reschedule stays true if future.get() is interrupted or fails, so a failed wait
                // is reported as needing a reschedule.
                boolean reschedule = true;
                try {
                    // get() blocks this thread until the worker's future completes.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (owner.mLock) {
                    WorkGenerationalId workId = WorkSpecKt.generationalId(wrapper.mWorkSpec);
                    String key = workId.workSpecId;
                    // Cleanup happens only if the wrapper registered under this id is this same
                    // instance, so a newer wrapper for the same work spec is left in place.
                    if (owner.getWorkerWrapperUnsafe(key) == wrapper) {
                        owner.cleanUpWorkerUnsafe(key);
                    }
                    Logger.get().debug(Processor.TAG, Processor.class.getSimpleName() + " " + key + " executed; reschedule = " + reschedule);
                    // Listeners are called while owner.mLock is held.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) owner.mOuterListeners) {
                        // Each outer listener receives the generational id and the same reschedule
                        // flag, in list order.
                        listener.onExecuted(workId, reschedule);
                    }
                }
        }
    }
}
