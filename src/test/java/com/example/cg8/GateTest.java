/*
 * Checks the start-up gate. Each test sets the verdict the backend reports, builds MainActivity,
 * and checks one of two outcomes. For maintenance, blocked or force_update, a GateBlockActivity
 * intent is started and the main screen finishes. For the default, loading completes with no gate.
 * gateStarted pulls the gate intent out of the application's started-activity queue, and
 * LoginTest.waitFor idles the main looper until a condition holds. Other tests cover a
 * force_update reaching an already running KeepAliveService, which stops it, and the manual update
 * check through SessionActions, which fills SelectedVersionState.
 */
package com.example.cg8;

import static com.example.cg8.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.keepalive.SessionActions;
import app.keepalive.SilentLogin;
import app.keepalive.UpdateManager;
import app.ui.SelectedVersionState;
import app.ui.VersionInfo;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The start-up gate, the pushed verdict, the gate page and the manual update check. */
public class GateTest extends BackendTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    /** The gate page the app opened, or null. */
    Intent gateStarted() {
        // Pops started intents one by one and drops those that are not the gate page, skipping
        // intents with no component. It returns the first gate intent and leaves later ones
        // queued, or returns null once the queue is empty.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(GateBlockActivity.class.getName())) return i;
        }
        return null;
    }

    @Test
    public void upToDateStartGoesOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading view going GONE marks the start-up check as done. By then no gate page may
        // have been queued, and the main screen is still open.
        waitFor(() -> main.loadingView.getVisibility() == View.GONE);
        assertEquals(null, gateStarted());
        assertFalse(main.isFinishing());
    }

    @Test
    public void maintenanceAndBlockedShowTheirGatePage() throws Exception {
        // Both verdicts run the same steps against a freshly built MainActivity.
        for (String verdict : new String[] {"maintenance", "blocked"}) {
            backend.verdict(Map.of("status", verdict));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent[] gate = new Intent[1];
            // The one-element array lets the lambda hand the found intent out, since a lambda can
            // only capture effectively final locals.
            waitFor(() -> (gate[0] = gateStarted()) != null);
            assertTrue(main.isFinishing());
            GateBlockActivity page = Robolectric.buildActivity(GateBlockActivity.class, gate[0]).setup().get();
            // The title depends on the verdict, while both pages offer the same 退出 button.
            assertEquals(verdict.equals("blocked") ? "无法使用" : "系统维护中",
                    ((TextView) page.findViewById(R.id.gate_title)).getText().toString());
            assertEquals("退出", ((TextView) page.findViewById(R.id.gate_btn_action)).getText().toString());
            page.onBackPressed();
            // Back is swallowed: the gate page stays open.
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void pushedForceUpdateOpensTheGateAndStopsTheService() throws Exception {
        // Logs in through registerDevice, requiring the first element of its result to be null.
        assertEquals(null, SilentLogin.registerDevice(app, "alice", "alice123")[0]);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> main.get().loadingView.getVisibility() == View.GONE);
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1);
        // Waits until the widget prefs' state reads 0. The default of 2 counts as not yet written.
        waitFor(() -> app.getSharedPreferences("widget", 0).getInt("state", 2) == 0);
        // the service's own start-up check must be over: a forced check during it takes its result
        waitFor(() -> !UpdateManager.checking);
        // Switched only now, so the verdict reaches the service that is already running rather
        // than the start-up check.
        backend.verdict(Map.of("status", "force_update"));
        Intent[] gate = new Intent[1];
        waitFor(() -> (gate[0] = gateStarted()) != null);
        assertEquals("force_update", gate[0].getStringExtra("gate_action"));
        // The service must have cleared running and stopped itself.
        assertFalse(KeepAliveService.running);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // the system destroys a service that stopped itself: its push stream ends
        service.destroy();
        // the gate page pauses the main screen: that starts no service again
        shadowOf(app).clearStartedServices();
        main.pause();
        assertEquals(null, shadowOf(app).getNextStartedService());
        GateBlockActivity page = Robolectric.buildActivity(GateBlockActivity.class, gate[0]).setup().get();
        // The click must be handled, and on a force_update page it starts the download, which is
        // reported by toast.
        assertTrue(page.findViewById(R.id.gate_btn_action).performClick());
        assertEquals("已开始下载更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualCheckShowsThePromptWithTheServersSize() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.loadingView.getVisibility() == View.GONE);
        // Set after the main screen has loaded, so start-up went through on the default verdict
        // and only the manual check sees update.
        backend.verdict(Map.of("status", "update"));
        // Cleared so the wait below can only be satisfied by the value this check sets.
        SelectedVersionState.selectedVersion.setValue(null);
        // The invoke must show the 正在检查更新… toast at once and fill selectedVersion later.
        new SessionActions(main, 24).invoke();
        assertEquals("正在检查更新…", ShadowToast.getTextOfLatestToast());
        waitFor(() -> SelectedVersionState.selectedVersion.getValue() != null);
        VersionInfo prompt = (VersionInfo) SelectedVersionState.selectedVersion.getValue();
        assertEquals("1.1.0", prompt.versionName);
        // The prompt shows the size the server reported, formatted with one decimal and a KB unit,
        // and the update sheet becomes visible.
        assertEquals("安装包大小：64.0 KB", prompt.sizeText);
        assertEquals(View.VISIBLE, main.updateSheet.getVisibility());
    }
}
