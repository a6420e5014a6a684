/*
 * Runs one JUnit method under Robolectric as an interactive console session. main hands
 * Session.run to JUnitCore; run starts the backend, launches the app and then reads commands line
 * by line, printing the screen after each command that asks for it. Session keeps the simulated
 * device state itself: an activity back stack of controllers, started services keyed by class
 * name, the last run time of each periodic worker, and the picker waiting for an answer. Most
 * commands end in settle, which drives the main looper against wall-clock time and pumps services,
 * started activities, permission requests and due work until things go quiet. Printing and actions
 * such as click, type and back walk the same view trees: floating windows first, then a showing
 * dialog or else the top activity.
 */
package com.example.cg8.tryit;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

import com.example.cg8.MainActivity;
import com.example.cg8.R;
import com.example.cg8.StatusWidgetProvider;

import server.Backend;
import server.UrlMap;
import android.app.Service;
import android.content.pm.ResolveInfo;
import androidx.compose.ui.platform.ComposeView;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.TreeSet;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: starts the replacement backend (cg8.backend points at it), launches
 * MainActivity under Robolectric, runs the services the app starts and its due WorkManager work,
 * and prints the screen (views, Compose texts and controls, dialogs, floating windows, toasts,
 * notifications, widget, wake lock); asked for the overlay permission, it grants it as a user would.
 * Commands from standard input: show, click <label>, type <label> <text>, submit <label>, back,
 * notification <n>, send <room> <text> (as a second party; room as 501 or group/501), quit; the
 * end of input quits too. A label is a control's text, or #n for the n-th Compose control.
 * It also does the part of the hosts that Robolectric lacks, and no more: the web engine (js,
 * link, load, and the last cg8event each page received), the system's picker (pick), another app
 * opening a link (open), system events (boot, alarm, screen off/on, crash) and the server's own
 * revoke (revoke).
 */
public final class TryApp {
    /**
     * Runs only Session.run, so the Robolectric runner builds the sandbox around the whole
     * session; each failure's trace is printed, and the exit status is 0 on success and 1
     * otherwise.
     */
    public static void main(String[] args) throws Exception {
        Result result = new JUnitCore().run(Request.method(Session.class, "run"));
        for (Failure f : result.getFailures()) {
            System.out.println("出错：" + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The web engine's side of a page: keeps the detail of the last cg8event script the app ran in it. */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        /**
         * Holds the text between the event marker and the last "}))" of the most recent matching
         * script; it stays null until such a script runs, and each later one replaces it.
         */
        String lastEvent;

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The marker is 19 characters long, so at + 19 is the first character of the detail.
            // For a script ending in {detail:{"x":1}})), lastIndexOf finds the brace that closes
            // the detail object, and the kept text is {"x":1}.
            int at = script.indexOf("'cg8event',{detail:");
            if (at >= 0) lastEvent = script.substring(at + 19, script.lastIndexOf("}))"));
            // The script still goes through the default shadow, so its normal behaviour and the
            // callback are unchanged.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * A JUnit class whose single test, run, is the whole session; its fields are the mutable state
     * that every helper below reads and changes.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = PageShadow.class)
    public static class Session {
        /**
         * Activity controllers from bottom to top; the last entry is the top activity, and open,
         * settle and the shutdown in run keep the list in step with launches and finishes.
         */
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Keyed by component class name, so a second start of the same service reuses its
         * controller; the linked map keeps start order.
         */
        final Map<String, ServiceController<?>> services = new LinkedHashMap<>();
        /**
         * Wall-clock ms of each worker class's last run, which runDueWork compares against the
         * worker's interval.
         */
        final Map<String, Long> workRuns = new LinkedHashMap<>();
        /**
         * Requests already answered, so a request that is still the activity's last request is not
         * granted again on every settle pass.
         */
        final List<Object> granted = new ArrayList<>();
        public Backend backend;
        public Application app;
        /**
         * Milliseconds with nothing happening after which settle returns before its time limit.
         */
        static final long QUIET = 700;
        /**
         * startId rises by one with each startCommand; toastsSeen counts the toasts screen has
         * already printed; widgetId stays -1 until start places the widget, and screen skips the
         * widget while it is -1.
         */
        int startId, toastsSeen, widgetId = -1;
        /**
         * Wall-clock time the main looper has been advanced to; settle moves the looper forward by
         * the gap between this and now.
         */
        long clock = System.currentTimeMillis();
        /** The picker the app started and the activity waiting for its answer. */
        Intent chooser;
        /**
         * pick checks this activity: once it is destroyed, the pending picker is treated as gone.
         */
        Activity chooserFrom;

        /**
         * The port comes from the system property cg8.server.port and is 0 when it is unset; the
         * address is published as cg8.backend before start so the app sees it when MainActivity
         * launches.
         */
        @Test
        public void run() throws Exception {
            // The backend runs in the sandbox, like the app, so both see the same classes
            Backend b = Backend.start(Integer.getInteger("cg8.server.port", 0));
            System.setProperty("cg8.backend", b.url());
            UrlMap.install();
            System.out.println("后端：" + b.url());
            start(b);
            System.out.print(screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            // A null line means end of input, which ends the loop the same way quit does.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.equals("quit")) break;
                try {
                    // A command that throws only prints its exception, and the loop carries on
                    // with the next line.
                    if (command(line)) System.out.print(screen());
                } catch (Throwable t) {
                    System.out.println("出错：" + t);
                }
            }
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            // Runs after every remaining activity has been paused, stopped and destroyed, top
            // first.
            b.stop();
        }

        /** Launches MainActivity against the backend (cg8.backend already set), places the widget and lets the app start. */
        public Session start(Backend b) throws Exception {
            backend = b;
            app = RuntimeEnvironment.getApplication();
            // Launches as the launcher would, through open, so the first activity goes onto the
            // stack and gets a full setup.
            open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class));
            // Resets the looper clock after the launch, so settle only advances the looper by time
            // that passes from here on.
            clock = System.currentTimeMillis();
            // The widget is placed after the launch, and its id is what screen uses to read its
            // views.
            widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(StatusWidgetProvider.class, R.layout.widget_status);
            // Waits at most three seconds, and less if nothing happens for QUIET ms first.
            settle(3000);
            return this;
        }

        /** Runs one command; true when the screen is to be printed after it. */
        public boolean command(String line) throws Exception {
            // Splits off only the command word: for "type Name hello world", p[0] is type and rest
            // is "Name hello world", which the type case splits again into label Name and text
            // "hello world".
            String[] p = line.split("\\s+", 2);
            String rest = p.length > 1 ? p[1] : "";
            switch (p[0]) {
                case "show":
                    // show only lets the app run briefly and then prints.
                    settle(300);
                    return true;
                case "click":
                    // An unknown label prints a message, and the screen is still settled and
                    // printed afterwards.
                    if (!click(rest)) System.out.println("没有这个控件：" + rest);
                    break;
                case "type": {
                    String[] q = rest.split("\\s+", 2);
                    if (!type(q[0], q.length > 1 ? q[1] : "")) System.out.println("没有这个输入框：" + q[0]);
                    break;
                }
                case "back":
                    back();
                    break;
                case "notification": {
                    List<Notification> list = notifications();
                    // n is 1-based, matching the numbers screen prints; text that is not a number
                    // throws, and run prints the exception.
                    int n = Integer.parseInt(rest.trim());
                    if (n < 1 || n > list.size()) {
                        System.out.println("没有第 " + n + " 条通知");
                        return false;
                    }
                    Notification shown = list.get(n - 1);
                    // Sends the content intent the way a tap on the notification would; the settle
                    // that follows picks up any activity or service it starts.
                    if (shown.contentIntent == null) System.out.println("这条通知点开没有动作");
                    else shown.contentIntent.send();
                    break;
                }
                case "send": {
                    String[] q = rest.split("\\s+", 2);
                    // "send 501" has no text and fails the length check; a room part that is not a
                    // number throws in send before anything is posted.
                    if (q.length < 2 || !send(q[0], q[1])) System.out.println("发不出：用 send <房间号或 类型/房间号> <内容>");
                    // Settles for up to 2.5 s and prints the screen even when nothing was sent.
                    settle(2500);
                    return true;
                }
                case "submit":
                    if (!submit(rest)) System.out.println("没有这个输入框：" + rest);
                    break;
                case "js":
                    js(rest);
                    break;
                case "pick":
                    // No words give an empty array, which pick turns into a cancel.
                    pick(rest.isEmpty() ? new String[0] : rest.split("\\s+"));
                    break;
                case "link":
                case "load": {
                    WebView page = page();
                    if (page == null) {
                        System.out.println("没有网页");
                        return false;
                    }
                    // Uses the client the app set on the page, or else a default client, so the
                    // callbacks below always have a receiver.
                    WebViewClient client = shadowOf(page).getWebViewClient();
                    if (client == null) client = new WebViewClient();
                    if (p[0].equals("link")) {
                        // A link loads in the page only when the client's shouldOverrideUrlLoading
                        // returns false, as a WebView does for a navigation.
                        if (!client.shouldOverrideUrlLoading(page, request(rest))) page.loadUrl(rest);
                    } else if (rest.isEmpty() || rest.equals("ok")) {
                        // "load" or "load ok" reports a successful load of the current URL: the
                        // URL goes into history, then onPageStarted and onPageFinished are called
                        // in that order.
                        shadowOf(page).pushEntryToHistory(page.getUrl());
                        client.onPageStarted(page, page.getUrl(), null);
                        client.onPageFinished(page, page.getUrl());
                    } else if (rest.equals("fail")) {
                        // "load fail" reports a host lookup failure for the current URL as a
                        // main-frame error.
                        client.onReceivedError(page, request(page.getUrl()), new WebResourceError() {
                            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
                            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
                        });
                    } else {
                        // Any other word is parsed as a status code: "load 404" reports a 404
                        // response for the current URL, and a word that is not a number throws.
                        client.onReceivedHttpError(page, request(page.getUrl()), new WebResourceResponse("text/html", "utf-8", Integer.parseInt(rest), "HTTP " + rest, null, null));
                    }
                    break;
                }
                case "open": {
                    // Builds the VIEW intent another app sends for a link; the package manager's
                    // resolution picks the activity that handles it.
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(rest.trim())).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ResolveInfo r = app.getPackageManager().resolveActivity(view, 0);
                    if (r == null) System.out.println("没有应用能打开：" + rest);
                    else open(view.setClassName(r.activityInfo.packageName, r.activityInfo.name));
                    break;
                }
                case "boot":
                    // Broadcast as the system does after a boot; settle then runs whatever the
                    // receivers start.
                    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                    break;
                case "alarm": {
                    // Fires only the earliest scheduled alarm and prints its due time as HH:mm:ss
                    // in the local time zone.
                    ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
                    ShadowAlarmManager.ScheduledAlarm next = am.peekNextScheduledAlarm();
                    if (next == null) {
                        System.out.println("没有定好的闹钟");
                        return false;
                    }
                    System.out.println("（闹钟响了：原定 " + new SimpleDateFormat("HH:mm:ss").format(next.getTriggerAtMs()) + "）");
                    am.fireAlarm(next);
                    break;
                }
                case "screen": {
                    boolean on = rest.trim().equals("on");
                    // Interactive state is set before the broadcast, so receivers that query
                    // PowerManager see the new state.
                    shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
                    app.sendBroadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
                    // A phone without a lock screen is unlocked as soon as the screen is on
                    if (on) app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
                    break;
                }
                case "revoke":
                    // The backend revokes the named account, with "admin" passed as the second
                    // argument; the longer settle gives the app time to react, and the screen is
                    // always printed.
                    backend.revoke(rest.trim(), "admin");
                    settle(2500);
                    return true;
                case "crash": {
                    // exec:java's thread group keeps uncaught exceptions to itself; on a phone they reach the default handler
                    ThreadGroup root = Thread.currentThread().getThreadGroup();
                    while (root.getParent() != null) root = root.getParent();
                    // The thread goes into the root thread group so its exception reaches the
                    // default uncaught handler; join waits until that thread has ended.
                    Thread t = new Thread(root, () -> {
                        throw new IllegalStateException("试一次崩溃");
                    }, "crash");
                    t.start();
                    t.join();
                    break;
                }
                default:
                    // Unknown commands print the usage line and skip settling and printing.
                    System.out.println("命令：show | click <文字> | type <文字> <内容> | submit <文字> | back | notification <n> | send <房间> <内容>"
                            + " | js <方法> [参数] | pick [文件…] | link <网址> | load [ok|<状态码>|fail] | open <网址> | boot | alarm | screen off|on | revoke <账号> | crash | quit");
                    return false;
            }
            // Every command that breaks out of the switch settles for up to a second and then
            // prints.
            settle(1000);
            return true;
        }

        // ---- the app's activities, services and work ----

        void open(Intent intent) throws Exception {
            // The intent must name a component; its manifest entry supplies the class name and
            // launch mode.
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            int flags = intent.getFlags();
            // An existing instance is sought for singleTask and singleInstance, for CLEAR_TOP or
            // REORDER_TO_FRONT, and for SINGLE_TOP only when the top activity is already that
            // class.
            boolean reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)) != 0
                    || ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty()
                        && top().getClass().getName().equals(info.name));
            // Searches from the top down for the nearest instance of the same class; if none is
            // found, the loop ends and a new instance is built below.
            for (int i = stack.size() - 1; reuse && i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().getClass().getName().equals(info.name)) continue;
                // Without REORDER_TO_FRONT, every activity above the instance is finished and
                // taken off the stack; with it, only the instance moves to the top and the others
                // keep their order.
                boolean clear = (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0;
                while (clear && stack.size() > i + 1) stack.remove(stack.size() - 1).get().finish();
                if (!clear) {
                    stack.remove(i);
                    // The old top is paused before the moved instance takes its place.
                    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
                    stack.add(c);
                }
                // A reused instance gets onNewIntent and a resume, not a new create.
                c.newIntent(intent);
                c.resume();
                return;
            }
            // The current top is paused, then the new activity is added and taken through setup.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
        }

        /**
         * Throws on an empty stack, so callers check stack.isEmpty() first.
         */
        public Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /**
         * Lets the app run: the main thread (its clock kept with real time, so delayed work comes
         * due), the app's background threads, the services and activities it starts, its due work.
         * Returns once nothing has happened for QUIET ms, or after millis.
         */
        public void settle(long millis) throws Exception {
            // quietSince moves forward whenever anything happens; the loop ends at whichever comes
            // first, millis in total or QUIET ms with nothing happening.
            long start = System.currentTimeMillis(), quietSince = start;
            while (true) {
                long now = System.currentTimeMillis();
                ShadowLooper main = shadowOf(Looper.getMainLooper());
                // Queued main-thread work at the start of a pass counts as activity.
                if (!main.isIdle()) quietSince = now;
                // Advances the looper by the real time since the last pass: a message posted with
                // a 2000 ms delay runs once two real seconds have gone by; clock then records how
                // far the looper has been run.
                main.idleFor(Duration.ofMillis(Math.max(0, now - clock)));
                clock = now;
                boolean busy = true;
                // Repeats until a whole pass finds nothing to do, because each step can make work
                // for the others, such as a service starting an activity.
                while (busy) {
                    busy = false;
                    ShadowApplication sa = shadowOf(app);
                    Intent i;
                    // Each service start the app requested is run, creating the service first if
                    // needed.
                    while ((i = sa.getNextStartedService()) != null) {
                        startService(i);
                        busy = true;
                    }
                    // Stopped services are destroyed and forgotten; a stop for a service that was
                    // never started is ignored.
                    while ((i = sa.getNextStoppedService()) != null) {
                        ServiceController<?> c = services.remove(i.getComponent().getClassName());
                        if (c != null) c.destroy();
                    }
                    // Iterates over a copy so services that stopped themselves can be removed
                    // during the loop.
                    for (ServiceController<?> c : new ArrayList<>(services.values())) {
                        if (shadowOf(c.get()).isStoppedBySelf()) {
                            services.values().remove(c);
                            c.destroy();
                            busy = true;
                        }
                    }
                    while ((i = sa.getNextStartedActivity()) != null) {
                        // Permission requests are skipped here, because grantPermissions answers
                        // them from the activity's shadow.
                        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                            continue;
                        } else if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
                            chooser = i;
                            chooserFrom = top();
                            System.out.println("（系统选择器：" + i.getCharSequenceExtra(Intent.EXTRA_TITLE) + "，用 pick <文件…> 回答）");
                        } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction())) {
                            // The system's settings screen covers the app while the user allows it
                            ActivityController<? extends Activity> under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                            // The covered activity is paused and resumed around the grant, so its
                            // onResume runs with the permission in place.
                            if (under != null) under.pause();
                            ShadowSettings.setCanDrawOverlays(true);
                            System.out.println("（允许了悬浮窗权限）");
                            if (under != null) under.resume();
                        } else if (i.getComponent() == null || !app.getPackageName().equals(i.getComponent().getPackageName())) {
                            // Intents without a component, or for another package, are only
                            // printed.
                            System.out.println("（交给其他应用：" + i.getAction() + " " + i.getDataString() + "）");
                        } else {
                            open(i);
                        }
                        busy = true;
                    }
                    // Destroys finishing activities from the top down; when the removed one was on
                    // top (k then equals the new size), the one below it is resumed.
                    for (int k = stack.size() - 1; k >= 0; k--) {
                        if (stack.get(k).get().isFinishing()) {
                            ActivityController<? extends Activity> c = stack.remove(k);
                            c.pause().stop().destroy();
                            if (k == stack.size() && k > 0) stack.get(k - 1).resume();
                            busy = true;
                        }
                    }
                    // Due work, a fresh permission grant and pending main-thread messages all
                    // count as activity; main.idle then runs whatever is queued now.
                    busy |= runDueWork();
                    busy |= grantPermissions();
                    busy |= !main.isIdle();
                    main.idle();
                    if (busy) quietSince = System.currentTimeMillis();
                }
                // Both limits use the now from the start of this pass; the 50 ms sleep lets
                // background threads make progress before the next pass.
                if (now - start >= millis || now - quietSince >= QUIET) return;
                Thread.sleep(50);
            }
        }

        void startService(Intent intent) throws Exception {
            String name = intent.getComponent().getClassName();
            // One controller per service class: create runs only the first time, and every start
            // delivers onStartCommand with a new start id.
            ServiceController<?> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        }

        /** A permission the top activity asks for is granted, as a user tapping "allow" would. */
        boolean grantPermissions() {
            if (stack.isEmpty()) return false;
            Activity a = top();
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r == null || granted.contains(r)) return false;
            granted.add(r);
            // Every requested permission is granted, and the results array is all zeros, which is
            // PERMISSION_GRANTED.
            shadowOf(app).grantPermissions(r.requestedPermissions);
            int[] results = new int[r.requestedPermissions.length];
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            System.out.println("（允许了权限：" + String.join(", ", r.requestedPermissions) + "）");
            return true;
        }

        /** WorkManager's enqueued periodic work: it runs once soon after it is enqueued, then each period. */
        boolean runDueWork() throws Exception {
            WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
            boolean due = false;
            long now = System.currentTimeMillis();
            // A worker is due when it has never run, or when its interval in ms has passed since
            // its last run: with an interval of 900000, a worker that ran at t runs again at t +
            // 900000 or later. Requests for the same worker class share one time.
            for (PeriodicWorkRequest r : new ArrayList<>(wm.periodic.values())) {
                Long last = workRuns.get(r.workSpec.workerClassName);
                if (last == null || now - last >= r.workSpec.intervalDuration) {
                    workRuns.put(r.workSpec.workerClassName, now);
                    due = true;
                }
            }
            if (due) {
                System.out.println("（运行到期的后台任务：" + workRuns.keySet() + "）");
                // runEnqueued is called once for all due work, and the printed list names every
                // worker ever seen, not only the ones due now.
                wm.runEnqueued();
            }
            return due;
        }

        // ---- the screen ----

        /** The screen as the start command prints it. */
        public String screen() throws Exception {
            StringBuilder out = new StringBuilder();
            // With no activity left, only the floating windows are printed.
            if (stack.isEmpty()) return "（应用已关闭）\n" + overlayScreen();
            Activity a = top();
            out.append("==== ").append(a.getClass().getSimpleName()).append(" ====\n");
            print(a.getWindow().getDecorView(), out);
            Dialog d = dialog();
            if (d != null) {
                out.append("---- 对话框 ----\n");
                print(d.getWindow().getDecorView(), out);
            }
            out.append(overlayScreen());
            List<Toast> toasts = shadowOf(app).getShownToasts();
            // toastsSeen keeps each toast from being printed again on the next screen.
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                // The toast's text is read by reflection from a field named text on its shadow.
                Field text = Shadow.extract(toasts.get(toastsSeen)).getClass().getDeclaredField("text");
                text.setAccessible(true);
                out.append("（提示：").append(text.get(Shadow.extract(toasts.get(toastsSeen)))).append("）\n");
            }
            List<Notification> list = notifications();
            out.append("---- 通知（").append(list.size()).append("）----\n");
            for (int i = 0; i < list.size(); i++) {
                Notification n = list.get(i);
                // Numbered from 1, the numbers the notification command accepts.
                out.append(i + 1).append(". ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" — ")
                        .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
            if (widgetId >= 0) {
                StringBuilder sb = new StringBuilder();
                // The widget's views are flattened to one text per line; trim drops the last
                // newline.
                texts(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId), sb);
                out.append("---- 小部件 ----\n").append(sb.toString().trim()).append('\n');
            }
            // Only the most recent wake lock is reported, as held or not held.
            PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
            if (lock != null) out.append("唤醒锁：").append(lock.isHeld() ? "持有" : "未持有").append('\n');
            return out.toString();
        }

        /** The app's floating windows (TYPE_APPLICATION_OVERLAY), topmost first. */
        List<View> overlays() {
            List<View> out = new ArrayList<>();
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
                if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                    // Inserting at index 0 reverses the window manager's order, so the window
                    // added last comes first.
                    out.add(0, v);
                }
            }
            return out;
        }

        String overlayScreen() {
            StringBuilder out = new StringBuilder();
            for (View v : overlays()) {
                StringBuilder one = new StringBuilder();
                print(v, one);
                // A window that prints nothing, for example because all its views are hidden, gets
                // no heading.
                if (one.length() > 0) out.append("---- 悬浮窗 ----\n").append(one);
            }
            return out.toString();
        }

        public List<Notification> notifications() {
            return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        }

        Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is considered, and only while it is showing.
            return d != null && d.isShowing() ? d : null;
        }

        /**
         * A view that is not VISIBLE drops out with its whole subtree. Compose views print their
         * own entries, web views their URL and last event, and text views one line each.
         */
        static void print(View v, StringBuilder out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof ComposeView) {
                for (ComposeView.Entry e : ((ComposeView) v).entries()) out.append(e).append('\n');
                return;
            }
            if (v instanceof WebView) {
                out.append("[网页] ").append(((WebView) v).getUrl()).append('\n');
                String event = lastEvent(v);
                if (event != null) out.append("[网页事件] ").append(event).append('\n');
                return;
            }
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                // A TextView counts as a button when it is a Button or has a click listener; a
                // field shows its hint before its value, as in "[field] Name = Ann". Empty plain
                // text prints nothing, but empty fields and buttons still print.
                String kind = v instanceof EditText ? "[field] " + ((TextView) v).getHint() + " = " : v instanceof Button || v.hasOnClickListeners() ? "[button] " : "";
                if (t.length() > 0 || !kind.isEmpty()) out.append(kind).append(t).append('\n');
                return;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), out);
            }
        }

        /**
         * Unlike print, ignores visibility and keeps empty texts, which become blank lines.
         */
        static void texts(View v, StringBuilder sb) {
            if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }

        // ---- acting on it ----

        /** The visible views of the floating windows, then of the dialog shown, else of the top activity, in order. */
        List<View> visible() {
            List<View> out = new ArrayList<>();
            // Floating windows come first, so actions find their controls before anything in the
            // app's window.
            for (View v : overlays()) collect(v, out);
            if (stack.isEmpty()) return out;
            Dialog d = dialog();
            // While a dialog is showing, the activity's views are not offered to actions.
            collect(d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), out);
            return out;
        }

        static void collect(View v, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            out.add(v);
            // A Compose view is added but not walked into; its controls are reached through its
            // own methods.
            if (v instanceof ViewGroup && !(v instanceof ComposeView)) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
            }
        }

        boolean click(String label) {
            // Two rounds, exact text first and then substring: "Send" matches a "Send" button in
            // round one, while "Sen" only matches in round two, taking the first match in visible
            // order. Compose entries match in round one when their text equals the label or the
            // label starts with #.
            for (int exact = 1; exact >= 0; exact--) {
                for (View v : visible()) {
                    if (v instanceof ComposeView) {
                        ComposeView cv = (ComposeView) v;
                        ComposeView.Entry e = cv.find(null, label);
                        if (e != null && (exact == 0 || label.equals(e.text) || label.startsWith("#"))) return cv.click(label);
                    } else if (v instanceof TextView && (v.isClickable() || v.hasOnClickListeners() || !(v.getParent() instanceof View))) {
                        // Plain text views qualify only when they are clickable, have a listener,
                        // or sit at a window root (their parent is not a View).
                        String t = String.valueOf(((TextView) v).getText());
                        // Views with a listener get performClick; the others get a touch down and
                        // up.
                        if (exact == 1 ? t.equals(label) : t.contains(label)) return v.hasOnClickListeners() ? v.performClick() : tap(v);
                    }
                }
            }
            return false;
        }

        /** A tap on a window of its own that takes touches, not clicks (the floating ball). */
        static boolean tap(View v) {
            long t = SystemClock.uptimeMillis();
            // Touches at (1, 1) inside the view, with the up event 60 ms after the down.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            return v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 1, 1, 0));
        }

        /**
         * The first match in visible order wins; an EditText matches when its hint equals the
         * label exactly, and the new text replaces its content.
         */
        boolean type(String label, String text) {
            for (View v : visible()) {
                if (v instanceof ComposeView && ((ComposeView) v).find("field", label) != null) return ((ComposeView) v).type(label, text);
                if (v instanceof EditText && label.equals(String.valueOf(((EditText) v).getHint()))) {
                    ((EditText) v).setText(text);
                    return true;
                }
            }
            return false;
        }

        /**
         * Looks up a field declared on exactly this class, not on its superclasses, and opens it
         * to reflection.
         */
        static Field field(Class<?> c, String name) throws Exception {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        }

        void back() throws Exception {
            // The web card floats above everything and takes the back key first
            for (View v : overlays()) {
                List<View> in = new ArrayList<>();
                collect(v, in);
                for (View w : in) {
                    if (w instanceof WebView) {
                        // Robolectric's web engine drops key events, so they go to the view's key listener as a WebView hands them on
                        Object info = field(View.class, "mListenerInfo").get(w);
                        // Both the listener info and its key listener may be null, and then no key
                        // is delivered.
                        View.OnKeyListener keys = info == null ? null : (View.OnKeyListener) field(info.getClass(), "mOnKeyListener").get(info);
                        // Sends a down and then an up, as a key press does.
                        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                            if (keys != null) keys.onKey(w, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                        }
                        return;
                    }
                }
            }
            // Then a showing dialog is cancelled; otherwise the first Compose view whose dismiss
            // returns true takes the back; only after that does the activity handle it.
            if (stack.isEmpty()) return;
            Dialog d = dialog();
            if (d != null) {
                d.cancel();
                return;
            }
            for (View v : visible()) {
                if (v instanceof ComposeView && ((ComposeView) v).dismiss()) return;
            }
            top().onBackPressed();
        }

        boolean submit(String label) {
            for (View v : visible()) {
                // Only Compose fields can be submitted; the first view that has a field with this
                // label handles it.
                if (v instanceof ComposeView && ((ComposeView) v).find("field", label) != null) return ((ComposeView) v).submit(label);
            }
            return false;
        }

        /** The detail of the last cg8event the page received (tests that use this session run without PageShadow). */
        static String lastEvent(View page) {
            Object shadow = Shadow.extract(page);
            // Null when the page's shadow is not a PageShadow.
            return shadow instanceof PageShadow ? ((PageShadow) shadow).lastEvent : null;
        }

        /** The topmost visible page. */
        WebView page() {
            // The first WebView in visible order, so a page in a floating window wins over one in
            // the activity.
            for (View v : visible()) {
                if (v instanceof WebView) return (WebView) v;
            }
            return null;
        }

        /** A main-frame request for url, as the web engine hands its client one. */
        static WebResourceRequest request(String url) {
            // Fixed answers: a GET in the main frame, with a user gesture, no redirect and no
            // headers.
            return new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse(url); }
                @Override public boolean isForMainFrame() { return true; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return true; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
            };
        }

        /** The page's call on the bridge the app gave it, on the bridge's own thread as the web engine makes it. */
        void js(String rest) throws Exception {
            String[] q = rest.split("\\s+", 2);
            WebView page = page();
            // Only the object registered under the name cg8App is used; with no page or no such
            // object, the lookup below finds no method.
            Object bridge = page == null ? null : shadowOf(page).getJavascriptInterface("cg8App");
            String arg = q.length > 1 ? q[1] : null;
            // "@token" stands for the token field of the last event's detail: a detail containing
            // "token":"abc" gives abc, and with no match the argument is empty.
            if ("@token".equals(arg)) {
                Matcher m = Pattern.compile("\"token\":\"([^\"]*)\"").matcher(String.valueOf(lastEvent(page)));
                arg = m.find() ? m.group(1) : "";
            }
            Method method = null;
            // Needs the name, the JavascriptInterface annotation and a matching signature: no
            // parameters when no argument was given, one String parameter when one was; if several
            // match, the last one wins.
            for (Method m : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                if (m.getName().equals(q[0]) && m.isAnnotationPresent(JavascriptInterface.class)
                        && m.getParameterCount() == (arg == null ? 0 : 1) && (arg == null || m.getParameterTypes()[0] == String.class)) method = m;
            }
            if (method == null) {
                System.out.println("网桥没有这个方法：" + q[0]);
                return;
            }
            Object[] result = new Object[1];
            Method call = method;
            Object[] args = arg == null ? new Object[0] : new Object[]{arg};
            // The call runs on its own thread named JavaBridge while the main thread keeps
            // settling in 100 ms slices, so a bridge method that waits on main-thread work can
            // still finish.
            Thread t = new Thread(() -> {
                try {
                    result[0] = call.invoke(bridge, args);
                } catch (Exception e) {
                    // A failed invocation stores the underlying exception, which is then printed
                    // as the result.
                    result[0] = e.getCause() != null ? e.getCause() : e;
                }
            }, "JavaBridge");
            t.start();
            while (t.isAlive()) settle(100);
            System.out.println("（网页调用 " + q[0] + " → " + result[0] + "）");
        }

        /** The system's picker answers: one file as the result's data, several as ClipData, none as a cancel. */
        void pick(String[] files) throws Exception {
            // Answers only a pending picker whose calling activity is still alive.
            if (chooser == null || chooserFrom.isDestroyed()) {
                System.out.println("没有打开的选择器");
                return;
            }
            Intent data = new Intent();
            for (String name : files) {
                // A name that is no file here stands for a picture of that name in the phone's gallery
                File f = new File(name);
                if (!f.isFile()) {
                    f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
                    // Creates the Pictures folder if needed and writes a 2x2 PNG under that name.
                    f.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(f)) {
                        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
                Uri uri = Uri.fromFile(f);
                // A single file goes in setData; with several, the first creates the ClipData and
                // the rest are added to it, so getData stays null.
                if (files.length == 1) data.setData(uri);
                else if (data.getClipData() == null) data.setClipData(ClipData.newRawUri(null, uri));
                else data.getClipData().addItem(new ClipData.Item(uri));
            }
            // Delivers the answer to the activity that opened the picker, with the picker intent
            // as the request, then clears it so a second pick finds nothing.
            shadowOf(chooserFrom).receiveResult(chooser, files.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, files.length > 0 ? data : null);
            chooser = null;
        }

        /** Posts as a member of the room other than the account the app is logged in with. */
        boolean send(String room, String text) throws Exception {
            // "group/501" gives type group and id 501; "501" alone leaves the type null, and then
            // every type is tried.
            String[] tr = room.contains("/") ? room.split("/", 2) : new String[]{null, room};
            long id = Long.parseLong(tr[1]);
            // The app's own account comes from its push_session preferences and is empty when
            // absent.
            String me = app.getSharedPreferences("push_session", Context.MODE_PRIVATE).getString("account", "");
            Properties p = new Properties();
            // The account list is read from the settings file named by cg8.server.settings, or
            // from the default path when that property is unset.
            try (Reader r = Files.newBufferedReader(Path.of(System.getProperty("cg8.server.settings", "stubs/server/server.properties")))) {
                p.load(r);
            }
            // Sorted keys make the choice repeatable: accounts are tried in name order, skipping
            // the app's own, with types in the order group, channel, private; the first send that
            // returns 0 or more ends the search.
            for (String key : new TreeSet<>(p.stringPropertyNames())) {
                if (!key.startsWith("account.") || key.substring(8).equals(me)) continue;
                for (String type : tr[0] != null ? new String[]{tr[0]} : new String[]{"group", "channel", "private"}) {
                    if (backend.send(key.substring(8), type, id, text, "text", null) >= 0) {
                        System.out.println("（" + key.substring(8) + " 发到 " + type + "/" + id + "：" + text + "）");
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
