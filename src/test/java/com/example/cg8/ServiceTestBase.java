package com.example.cg8;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.keepalive.KeepAliveHelper;
import app.keepalive.LocalStoreHelper;
import app.keepalive.ManualAlignHelper;
import app.keepalive.PushPrefs;
import app.keepalive.SilentLogin;
import app.keepalive.SyncStore;

/**
 * Base of the keep-alive service tests: the app's own login, the service started as the system
 * starts it (its push stream reaching the replacement backend), and waits on the main looper.
 */
public abstract class ServiceTestBase extends BackendTestBase {
    protected Application app;
    protected NotificationManager nm;
    protected ServiceController<KeepAliveService> service;
    private int startId;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        nm = app.getSystemService(NotificationManager.class);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // one-at-a-time flags of the sync jobs live in statics, which outlive a test
        SyncStore.sending = SyncStore.fetching = false;
        ManualAlignHelper.syncRunning.set(false);
        KeepAliveHelper.reportInFlight = false;
    }

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /** Logs in through the app's own login and returns the token it stored. */
    protected String signIn(String account, String password) {
        assertNull(SilentLogin.registerDevice(app, account, password)[0]);
        return PushPrefs.getJwtToken(app);
    }

    /** Creates the service and delivers a start with no intent, as startKeepAlive's start does. */
    protected KeepAliveService startService() {
        service = Robolectric.buildService(KeepAliveService.class).create().startCommand(0, ++startId);
        return service.get();
    }

    /** Stops the service and starts a fresh one: a new push stream, a new connect. */
    protected KeepAliveService restartService() throws Exception {
        service.destroy();
        return startService();
    }

    protected void command(Intent intent) {
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** Runs the main looper until the condition holds; fails after 30 s (a busy machine is slow). */
    protected void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // the looper's clock moves with the real one, so delayed posts come due too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    protected void awaitRunning() throws Exception {
        await("the push stream", () -> app.getString(R.string.status_running).equals(statusText()));
    }

    /** The text of the status notification (id 1). */
    protected String statusText() {
        Notification n = shadowOf(nm).getNotification(1);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    protected List<Notification> posted(String channel) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) if (channel.equals(n.getChannelId())) out.add(n);
        return out;
    }

    /** One number from the message store (1) or the conversation store (0). */
    protected long query(int store, String sql, String... args) {
        try (Cursor c = new LocalStoreHelper(store, app).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }
}
