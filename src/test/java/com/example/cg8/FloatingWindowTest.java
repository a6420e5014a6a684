/*
 * Drives the floating overlay through the keep-alive service's start commands under Robolectric,
 * and checks which views the window manager holds at each step. Each test creates a service, sends
 * OVERLAY_ON and keeps the static FloatingWindow.instance. Teardown destroys the service. Commands
 * go through send, which prefixes the action with the package name. Taps go through tap, which
 * dispatches a down/up pair. Both idle the main looper for one second. find walks the view tree to
 * reach controls by text or by background colour. Assertions read the shadow window manager's view
 * list, the shadow WebView and the "main" shared preferences.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.keepalive.FloatingWindow;
import app.keepalive.JsBridge;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating overlay as the service drives it: ball, menu, web card, settings panel, off. */
public class FloatingWindowTest extends BackendTestBase {
    /**
     * Built fresh for every test in overlayOn, so no test sees another's service state.
     */
    KeepAliveService service;
    /**
     * Captured right after OVERLAY_ON, so it is the window that command created. Tests reach its
     * views (icon, menuLayout, rootView, settingsPanel) directly.
     */
    FloatingWindow w;

    @Before
    public void overlayOn() {
        // Grants draw-over-apps in the shadow settings before the service exists, so OVERLAY_ON is
        // handled with the permission already granted.
        ShadowSettings.setCanDrawOverlays(true);
        service = Robolectric.buildService(KeepAliveService.class).create().get();
        send("OVERLAY_ON", null);
        w = FloatingWindow.instance;
    }

    /** The window is static: gone with the service, it is not left to the next test. */
    @After
    public void serviceOff() {
        service.onDestroy();
    }

    /**
     * Builds an explicit intent with action "com.example.cg8." + action, so send("OPEN_URL", u)
     * delivers com.example.cg8.OPEN_URL with extra url = u. A null url still puts the key, with a
     * null value. It calls onStartCommand directly with flags 0 and startId 1, then idles one
     * second of looper time so delayed posts also run.
     */
    void send(String action, String url) {
        service.onStartCommand(new Intent(service, KeepAliveService.class).setAction("com.example.cg8." + action).putExtra("url", url), 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Views currently added to the service's WindowManager, read from Robolectric's shadow. A
     * removed view drops out of this list, which is how the tests see the ball, menu, card or
     * panel appear and go.
     */
    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
    }

    /**
     * Sends ACTION_DOWN and ACTION_UP at local point (5,5), 50 ms apart and with no move between
     * them, straight to dispatchTouchEvent. It then idles one second so handlers posted from the
     * touch run before the caller asserts.
     */
    void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search in child order that returns the first match. With text non-null it
     * matches a TextView whose text equals it, and color is ignored; callers pass 0. With text
     * null it matches a view whose background is a GradientDrawable of exactly that colour, so
     * find(panel, null, 0xFF5B8DB8) returns the swatch with that fill. It returns null when
     * nothing matches, and chained performClick calls then throw NullPointerException.
     */
    static View find(View v, String text, int color) {
        if (text != null && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (text == null && v.getBackground() instanceof GradientDrawable
                && ((GradientDrawable) v.getBackground()).getColor().getDefaultColor() == color) return v;
        // The instanceof test sits in the loop condition, so a leaf view runs no rounds and falls
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, color);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void overlayOnShowsTheBall() {
        // The ball must be added to the window manager as soon as OVERLAY_ON is handled, and its
        // text is the single character 茶.
        assertTrue(windows().contains(w.icon));
        assertEquals("茶", ((TextView) w.icon).getText().toString());
    }

    @Test
    public void tapOnTheBallOpensTheMenu() {
        tap(w.icon);
        // One tap on the ball adds the menu as its own window, and the menu holds the 打开茶馆吧 entry.
        assertTrue(windows().contains(w.menuLayout));
        assertNotNull(find(w.menuLayout, "打开茶馆吧", 0));
    }

    @Test
    public void openUrlLoadsTheUrlInTheCard() {
        // The url travels in the intent extra, query string included, and the card's WebView must
        // load exactly that string.
        send("OPEN_URL", "https://app.portal.example/im/room/5?float=1");
        assertTrue(windows().contains(w.rootView));
        assertEquals("https://app.portal.example/im/room/5?float=1", shadowOf(w.webView).getLastLoadedUrl());
    }

    @Test
    public void closingTheCardCollapsesItToTheBall() {
        send("OPEN_URL", "https://app.portal.example/im/room/5");
        // With the card open, a tap on the ball collapses it. The card root leaves the window
        // manager, the ball stays, and the WebView reference is kept rather than nulled.
        tap(w.icon);
        assertFalse(windows().contains(w.rootView));
        assertTrue(w.collapsed && windows().contains(w.icon) && w.webView != null);
    }

    @Test
    public void panelChangesAreSavedAndApplied() {
        send("OPEN_URL", "https://app.portal.example/");
        // The ⋯ button in the card opens the action menu, whose 悬浮窗设置 entry opens the settings
        // panel.
        find(w.rootView, "⋯", 0).performClick();
        find(w.actionMenu, "悬浮窗设置", 0).performClick();
        // Reached by position: the third child of the panel's first row. This is the slider whose
        // value is saved as safe_top_dp, so reordering that row breaks this lookup.
        SeekBar top = (SeekBar) ((ViewGroup) w.settingsPanel.getChildAt(0)).getChildAt(2);
        // Calls the registered listener directly with progress 40 and fromUser true, as a drag
        // would report it.
        shadowOf(top).getOnSeekBarChangeListener().onProgressChanged(top, 40, true);
        find(w.settingsPanel, "自定义", 0).performClick();
        // The colour swatch carries no text, so it is found by its fill colour alone.
        find(w.settingsPanel, null, 0xFF5B8DB8).performClick();
        find(w.settingsPanel, "完成", 0).performClick();
        // The values are checked only after 完成. The panel closes, 40 is stored as safe_top_dp and
        // applied as the content layer's top margin of round(40 × density) px, e.g. 40 px at
        // density 1.0 or 60 px at 1.5. The picked colour is stored as float_custom_color and
        // painted as the layer's ColorDrawable.
        assertFalse(windows().contains(w.settingsPanel));
        assertEquals(40, service.getSharedPreferences("main", 0).getInt("safe_top_dp", -1));
        assertEquals(Math.round(40 * w.density), ((FrameLayout.LayoutParams) w.contentLayer.getLayoutParams()).topMargin);
        assertEquals(0xFF5B8DB8, service.getSharedPreferences("main", 0).getInt("float_custom_color", 0));
        assertEquals(0xFF5B8DB8, ((ColorDrawable) w.contentLayer.getBackground()).getColor());
    }

    @Test
    public void imagePickedFromTheCardReachesItsPage() throws Exception {
        send("OPEN_URL", "https://app.portal.example/im/room/5?float=1");
        // A four-byte file that begins like the PNG signature. Its Uri is handed back later as the
        // picker's result.
        File file = new File(service.getCacheDir(), "a.png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        BridgeFileChooserActivity.lastPickTime = 0; // a static, so neither another test's pick nor this one holds up the next
        // Calls the object registered as the cg8App JavaScript interface directly, as the page
        // would. pickImage must answer "ok", and after idling, the card root must be out of the
        // window manager while the picker runs.
        assertEquals("ok", ((JsBridge) shadowOf(w.webView).getJavascriptInterface("cg8App")).pickImage());
        shadowOf(Looper.getMainLooper()).idle();
        BridgeFileChooserActivity.lastPickTime = 0;
        assertFalse(windows().contains(w.rootView));
        // Builds the picker activity from the intent the service started. It then answers the
        // picker's own startActivityForResult with RESULT_OK and the file's Uri.
        ActivityController<BridgeFileChooserActivity> picker = Robolectric.buildActivity(BridgeFileChooserActivity.class, shadowOf(service).getNextStartedActivity()).setup();
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Polls in 10 ms sleeps, idling the main looper each round, until the picker is finishing
        // or 500 rounds pass. A time-out raises nothing here; the assertions below catch it.
        for (int i = 0; i < 500 && !picker.get().isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        picker.destroy();
        // The page learns of the pick through evaluated JavaScript that carries an "image_picked"
        // event, and the card is shown again.
        assertTrue(String.valueOf(shadowOf(w.webView).getLastEvaluatedJavascript()).contains("\"image_picked\""));
        assertTrue(windows().contains(w.rootView));
    }

    @Test
    public void overlayOffRemovesIt() {
        send("OPEN_URL", "https://app.portal.example/");
        // OVERLAY_OFF must remove every overlay view, the open card included, and clear the static
        // instance.
        send("OVERLAY_OFF", null);
        assertTrue(windows().isEmpty());
        assertNull(FloatingWindow.instance);
    }
}
