/*
 * Covers login through LoginActivity's Compose sheet, silent renewal of an expired token, and
 * logout. submit builds the activity, types into the fields labelled 账号 and 密码, clicks 登录, and
 * waits until 登录中 has left the screen. The static waitFor, also used by GateTest, idles the main
 * looper and polls a condition. Tests then read the stored session through PushPrefs and
 * DeviceSign, and probe the backend with call, whose HTTP code lands in the inherited status
 * field.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;

import app.keepalive.DeviceSign;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PushPrefs;
import app.keepalive.SessionActions;
import app.keepalive.SilentLogin;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import androidx.compose.ui.platform.ComposeView;
import java.util.List;

/** Log in through the sheet, stay logged in, log out. */
public class LoginTest extends BackendTestBase {
    final Context app = RuntimeEnvironment.getApplication();

    /** Runs the main thread's work until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks after each idle, so results posted to the main thread by background work are
        // delivered between sleeps. Throws AssertionError when time runs out, which fails the
        // calling test.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static ComposeView sheet(LoginActivity activity) {
        // The sheet is the ComposeView set as the first child of the activity's content frame.
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    LoginActivity submit(String account, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ComposeView view = sheet(activity);
        // && short-circuits: if a field or the button is not found, the later steps are skipped
        // and the assertion fails.
        assertTrue(view.type("账号", account) && view.type("密码", password) && view.click("登录"));
        waitFor(() -> !view.screen().contains("登录中"));
        return activity;
    }

    @Test
    public void goodAccountLogsInAndRunsTheWaitingAction() throws Exception {
        AtomicInteger ran = new AtomicInteger();
        // A static pending action that must run exactly once after a good login, with the sheet
        // finishing.
        LoginActivity.pendingAction = ran::incrementAndGet;
        LoginActivity activity = submit("alice", "alice123");
        assertTrue(activity.isFinishing());
        assertEquals(1, ran.get());
        // The account maps to uid 10001, and the stored token must be present, unexpired and
        // accepted by the server (200).
        assertEquals(10001, PushPrefs.getUid(app));
        assertFalse(PushPrefs.getJwtToken(app).isEmpty() || PushPrefs.isTokenExpired(app));
        call("GET", "https://api.service.example/api/v2/chat/conversations?page=1&page_size=1", PushPrefs.getJwtToken(app), null);
        assertEquals(200, status);
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity activity = submit("alice", "wrong");
        assertFalse(activity.isFinishing());
        // The sheet shows the server's message with its status code. The screen text doubles as
        // the failure message.
        assertTrue(sheet(activity).screen(), sheet(activity).screen().contains("账号或密码错误（401）"));
        assertTrue(PushPrefs.getJwtToken(app).isEmpty());
    }

    @Test
    public void expiredTokenIsRenewedSilentlyForEveryWaitingCaller() throws Exception {
        assertEquals(null, SilentLogin.registerDevice(app, "alice", "alice123")[0]);
        // A token whose payload holds uid 10001 and an exp 10 seconds in the past, in URL-safe
        // Base64 with no wrap or padding. isTokenExpired must then report it expired.
        String payload = Base64.encodeToString(("{\"uid\":10001,\"exp\":" + (System.currentTimeMillis() / 1000 - 10) + "}").getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        PushPrefs.saveJwtToken(app, "e30." + payload + ".x");
        assertTrue(PushPrefs.isTokenExpired(app));
        AtomicInteger ok = new AtomicInteger();
        // Two callers ask at once. Both callbacks must report true, and afterwards the token is
        // unexpired and accepted by the server.
        for (int i = 0; i < 2; i++) SilentLogin.ensureLogin2(app, "test", r -> { if (r) ok.incrementAndGet(); });
        waitFor(() -> ok.get() == 2);
        assertFalse(PushPrefs.isTokenExpired(app));
        call("GET", "https://api.service.example/api/v2/chat/conversations?page=1&page_size=1", PushPrefs.getJwtToken(app), null);
        assertEquals(200, status);
    }

    @Test
    public void logoutClearsTheSessionAndRevokesTheToken() throws Exception {
        assertEquals(null, SilentLogin.registerDevice(app, "alice", "alice123")[0]);
        String token = PushPrefs.getJwtToken(app);
        // One stored message, so logout can be seen to empty the messages list.
        KeepAliveHelper.addMessage(app, "茶友", "你好", "sse", "", "private", 11, "cg8://chat/room/7", 1000, "", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logging out must clear the token, reset uid to 0 and empty the saved password.
        new SessionActions(main, 14).invoke();
        assertTrue(PushPrefs.getJwtToken(app).isEmpty());
        assertEquals(0, PushPrefs.getUid(app));
        assertTrue(DeviceSign.getSecureValue(app, "saved_password").isEmpty());
        // Polls the server with the old token until it answers 401, because the revoke is not
        // checked until it lands.
        waitFor(() -> {
            try {
                call("GET", "https://api.service.example/api/v2/chat/conversations?page=1&page_size=1", token, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return status == 401;
        });
        assertTrue(((List) main.messagesState.getValue()).isEmpty());
    }

    @Test
    public void logoutIsNotTakenForARevokedLogin() throws Exception {
        assertEquals(null, SilentLogin.registerDevice(app, "alice", "alice123")[0]);
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1);
        // Waits until the push client's state reads 1, then keeps its thread so the test can join
        // it after logout.
        waitFor(() -> service.get().sseClient.state == 1);
        Thread stream = service.get().sseClient.thread;
        new SessionActions(Robolectric.buildActivity(MainActivity.class).setup().get(), 14).invoke();
        // the reconnect that clearing the token asks for is never delivered here, so the server's revoked event always comes first
        stream.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        // After the stream ends, the status notification's text must not be the app_str_365
        // string.
        assertNotEquals(app.getString(R.string.app_str_365), String.valueOf(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT)));
        service.destroy();
    }
}
