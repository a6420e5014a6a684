package com.example.cg8;

import app.keepalive.ActionCallback;
import app.keepalive.PushPrefs;
import app.keepalive.FloatingWindow;
import app.keepalive.SilentLogin;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** Entry point that brings the main shell to the front on the teahouse tab, then finishes. */
public class TeahouseActivity extends Activity {

    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    /** Runs the action when a valid token exists; otherwise starts a silent login that runs it afterwards. */
    public static boolean ensureLogin(ContextWrapper context, Runnable afterLogin) {
        String token = PushPrefs.getJwtToken(context);
        boolean missing = token.isEmpty();
        // Treat a locally expired token as not logged in too, and try silent login.
        boolean expired = !missing && PushPrefs.isTokenExpired(context);
        if (!missing && !expired) {
            afterLogin.run();
            return true;
        }
        if (expired) {
            Log.i("KeepAlive", "ensureLogin: token expired locally, try silent re-login first");
        }
        // Skip when LoginActivity is already showing.
        if (LoginActivity.isVisible) return false;
        SilentLogin.ensureLogin2(context, "teahouse", new ActionCallback(afterLogin, 1, context));
        return false;
    }

    @Override public final void onCreate(Bundle state) { super.onCreate(state); openMainTab(getIntent()); finish(); }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openMainTab(intent);
        finish();
    }

    /** Bring MainActivity to the front and switch to the teahouse tab. */
    public final void openMainTab(Intent source) {
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        main.putExtra("open_main_tab", 4);
        if (source != null) {
            String url = source.getStringExtra("open_url");
            if (url != null && !url.isEmpty()) {
                main.putExtra("tea_url", FloatingWindow.stripFloatParam(url));
            }
            String deepLink = source.getStringExtra("deep_link");
            if (deepLink != null && !deepLink.isEmpty()) main.putExtra("deep_link", deepLink);
        }
        try { startActivity(main); } catch (Throwable ignored) {}
    }
}
