/*
 * A single Runnable type for several deferred jobs, chosen by kind and run against target, which
 * is cast to the type each kind expects. Kinds 0 to 3 drive app objects: a pending back step on a
 * BrowserTabHost, the KeepAliveService push heartbeat that reposts itself, a TeahouseController
 * back step, and a wait for UpdateManager to finish checking. Kinds 4 to 6 and the default post a
 * LiveData value, refresh Room invalidation, replay a hover event in AndroidComposeView, and run a
 * Worker. queryInvalidatedTables is the helper that kind 5 calls inside its transaction.
 */
package app.keepalive;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.work.Worker;

import com.example.cg8.KeepAliveService;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.ListenableWorker;
import kotlin.collections.builders.SetBuilder;

public final class ScheduledTask implements Runnable {
    /**
     * kind selects the branch in run(), and target must match the type that branch casts to, or
     * run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ScheduledTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** 查询被标记失效的表 ID，非空时重置失效标记 */
    public Set queryInvalidatedTables() {
        // Valid only while target is an InvalidationTracker. Kind 5 calls this between
        // beginTransactionNonExclusive and setTransactionSuccessful, so the read and the reset
        // commit together.
        InvalidationTracker tracker = (InvalidationTracker) target;
        SetBuilder tableIds = new SetBuilder();
        Cursor cursor = tracker.database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                // Column 0 of each invalidated log row is collected as a table id.
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable t) {
            // On failure, closeFinally receives the cursor and the cause in finally before the
            // rethrow; the normal path closes the cursor below.
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(cursor, t);
            }
        }
        cursor.close();
        Set invalidated = SetsKt.build(tableIds);
        // The statement runs only when some table was invalidated, and a null tracker.cleanupStatement throws
        // first.
        if (!invalidated.isEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            SupportSQLiteStatement statement = tracker.cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.executeUpdateDelete();
            return invalidated;
        }
        return invalidated;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            BrowserTabHost host = (BrowserTabHost) target;
            // Acts only if mBackPending is still set when the delay ends, so clearing that flag
            // beforehand cancels the step.
            if (host.mBackPending) host.goBackOrClose();
            break;
        }
        case 1: {
            // A null pushTask or a cleared running flag ends the chain, because the task reposts
            // itself only at the end of this branch.
            if (((KeepAliveService) target).pushTask == null) break;
            if (!KeepAliveService.running) break;
            // Only the test_push launcher pref triggers a local notification; the heartbeat and
            // the repost below happen either way.
            if (AppUtils.launcherPrefs((KeepAliveService) target).getBoolean("test_push", false)) {
                ((KeepAliveService) target).manualPushCount++;
                ((KeepAliveService) target).pushRandomNotification();
                Log.i("KeepAlive", "local push #" + ((KeepAliveService) target).manualPushCount);
            }
            Context context = (KeepAliveService) target;
            try {
                // The beat timestamp in the widget prefs is written on every tick. A failure is
                // ignored so the repost still happens.
                context.getSharedPreferences("widget", 0).edit().putLong("beat", System.currentTimeMillis()).apply();
            } catch (Throwable ignored) {
            }
            KeepAliveService keepAliveService = (KeepAliveService) target;
            Handler handler = keepAliveService.mainHandler;
            int interval = AppUtils.launcherPrefs(keepAliveService).getInt("push_interval", 60);
            // The interval is in seconds with a floor of 10. A stored 5 becomes 10 and posts after
            // 10000 ms, and the default 60 posts after 60000 ms. The long literal keeps the
            // product from overflowing int.
            if (interval < 10)
                interval = 10;
            handler.postDelayed(this, interval * 1000L);
            break;
        }
        case 2: {
            TeahouseController controller = (TeahouseController) target;
            // scheduled is cleared and deferredTask removed before going back, so the deferred
            // step does not also run. goBack is skipped when the WebView is null or has no
            // history.
            if (controller.scheduled) {
                controller.scheduled = false;
                controller.handler.removeCallbacks(controller.deferredTask);
                WebView webView = controller.webView;
                if (webView != null && webView.canGoBack())
                    controller.webView.goBack();
            }
            break;
        }
        case 3: {
            // While a check is in progress this polls every 200 ms. Afterwards the listener gets
            // UpdateManager.pendingInfo, which can be null.
            if (UpdateManager.checking) {
                UpdateManager.mainHandler.postDelayed(this, 200L);
            } else {
                ((UpdateStatusListener) target).onEvent(UpdateManager.pendingInfo);
            }
            break;
        }
        case 4: {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
            Object newValue;
            // mPendingData is taken and reset to NOT_SET under mDataLock, so a later post starts a
            // new pending value while this one is applied.
            synchronized (liveData.mDataLock) {
                newValue = liveData.mPendingData;
                liveData.mPendingData = androidx.lifecycle.LiveData.NOT_SET;
            }
            ArchTaskExecutor.getInstance().mDelegate.getClass();
            // The value is applied only on the main thread. Any other thread gets
            // IllegalStateException after the pending slot has already been reset.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Cannot invoke setValue on a background thread");
            }
            liveData.mData = newValue;
            // If a dispatch is already in progress, only mDispatchInvalidated is set, so the running loop goes round
            // again instead of nesting.
            if (liveData.mDispatchingValue) {
                liveData.mDispatchInvalidated = true;
            } else {
                liveData.mDispatchingValue = true;
                do {
                    liveData.mDispatchInvalidated = false;
                    SafeIterableMap observers = liveData.mObservers;
                    SafeIterableMap.IteratorWithAdditions observerIterator = new SafeIterableMap.IteratorWithAdditions(observers);
                    observers.mIterators.put(observerIterator, Boolean.FALSE);
                    if (observerIterator.hasNext()) {
                        ((Map.Entry) observerIterator.next()).getValue().getClass();
                        throw new ClassCastException();
                    }
                } while (liveData.mDispatchInvalidated);
                liveData.mDispatchingValue = false;
            }
            break;
        }
        case 5: {
            InvalidationTracker tracker = (InvalidationTracker) target;
            // The database read lock is held from the initialization check through the transaction
            // and is released in finally.
            Lock lock = tracker.database.readWriteLock.readLock();
            lock.lock();
            Set invalidated;
            try {
                // tracker.pendingRefresh is consumed by compareAndSet, so concurrent runs refresh once per
                // request; the early returns still release the lock in finally.
                if (!tracker.ensureInitialization() || !tracker.pendingRefresh.compareAndSet(true, false) || tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                    return;
                }
                SupportSQLiteDatabase database = tracker.database.getOpenHelper().getWritableDatabase();
                // The query and the cleanup update share this transaction, and endTransaction
                // rolls both back if setTransactionSuccessful was not reached.
                database.beginTransactionNonExclusive();
                try {
                    invalidated = queryInvalidatedTables();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } catch (IllegalStateException e) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                invalidated = EmptySet.INSTANCE;
            } catch (SQLiteException e) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                invalidated = EmptySet.INSTANCE;
            } finally {
                lock.unlock();
            }
            // Observers are notified after the read lock is released, while holding tracker.observerMap's
            // monitor.
            if (!invalidated.isEmpty()) {
                synchronized (tracker.observerMap) {
                    Iterator iterator = tracker.observerMap.iterator();
                    // The loop exits only by returning after the last observer, so the break below
                    // is reached only when the set was empty.
                    while (true) {
                        SafeIterableMap.ListIterator entries = (SafeIterableMap.ListIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        ((InvalidationTracker.ObserverWrapper) ((Map.Entry) entries.next()).getValue()).notifyByTableInvalidStatus(invalidated);
                    }
                }
            }
            break;
        }
        case 6: {
            AndroidComposeView view = (AndroidComposeView) target;
            // Any other queued runs of this task are dropped first, so repeated posts lead to one
            // replay.
            view.removeCallbacks(this);
            MotionEvent event = view.previousMotionEvent;
            if (event != null) {
                // With tool type 3, actions 10 and 1 stop the replay; with any other tool type,
                // only action 1 does. A replayed event uses action 7 when the stored action was 7
                // or 9, and action 2 otherwise, timed at relayoutTime.
                boolean mouse = event.getToolType(0) == 3;
                int actionMasked = event.getActionMasked();
                if (mouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                    int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                    view.sendSimulatedEvent(event, action, view.relayoutTime, false);
                }
            }
            break;
        }
        default: {
            Worker worker = (Worker) target;
            // Any throwable from doWork() goes to worker.mFuture.setException instead of leaving run().
            try {
                ListenableWorker.Result.Success result = worker.doWork();
                worker.mFuture.set(result);
            } catch (Throwable t) {
                worker.mFuture.setException(t);
            }
            break;
        }
        }
    }
}
