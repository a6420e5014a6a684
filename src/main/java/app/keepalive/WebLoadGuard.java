/*
 * Runs a guarded load of one WebView on the main-thread handler. start arms a 15 s timeout and
 * onPageFinished arms a 1.5 s text check; both run a Step that reads the body's text length
 * through JavaScript. succeed and onMainFrameError cancel the pending steps, and the ready and
 * failed flags stop late ones from acting. When offline, a default-network callback posts the
 * retry Step, which calls start again with the saved URL.
 */
package app.keepalive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.example.cg8.ChatCardActivity;

/**
 * Watches the chat card's page load: the loading overlay stays until the page says web:ready or
 * shows text. Without network it shows notice 0 and reloads when the network comes back; a
 * main-frame error shows notice 2; after 15 s it shows notice 1. The notice's code is the page's
 * text length (below 8 = blank page: the full retry card, else a bar over the page).
 */
public final class WebLoadGuard {
    public static final String TEXT_LENGTH_JS = "(function(){try{return ((document.body&&document.body.innerText)||'').trim().length}catch(e){return 0}})()";
    public final ChatCardActivity activity;
    public final WebView webView;
    public final ChatCardPageListener callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * ready stops every pending step and JavaScript answer. failed makes onPageFinished ignore the
     * rest of a broken load until start clears it.
     */
    public boolean destroyed, failed, ready;
    public String targetUrl;
    /**
     * Step kinds: 0 is the timeout, 1 the text check, and 2 the retry once the network returns.
     */
    public final Runnable timeoutRunnable = new Step(0), checkRunnable = new Step(1), retryRunnable = new Step(2);
    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;

    public WebLoadGuard(ChatCardActivity activity, WebView webView, ChatCardPageListener callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final void start(String url) {
        if (destroyed || url == null) return;
        failed = false;
        ready = false;
        targetUrl = url;
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(checkRunnable);
        activity.ensureLoadingOverlay();
        if (!online()) {
            callback.notice(0, 0);
            watchNetwork();
            return;
        }
        SessionPrefs.attachSession(activity, webView, url);
        handler.postDelayed(timeoutRunnable, 15000L);
    }

    public final void onPageFinished() {
        if (destroyed || failed || ready) return;
        handler.removeCallbacks(checkRunnable);
        // Each finished page restarts the 1.5 s wait, so a chain of redirects leads to a single
        // check of the last page.
        handler.postDelayed(checkRunnable, 1500L);
    }

    public final void onMainFrameError() {
        if (destroyed || ready) return;
        failed = true;
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(checkRunnable);
        boolean online = online();
        callback.notice(online ? 2 : 0, 0);
        if (!online) watchNetwork();
    }

    public final void succeed() {
        if (destroyed) return;
        ready = true;
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(checkRunnable);
        handler.post(new ChatCardRunnable(activity, 1));
    }

    public final boolean online() {
        try {
            NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            // A missing active network info and any exception both count as online. Only a known
            // network that is not connected is treated as offline.
            return info == null || info.isConnected();
        } catch (Throwable t) {
            return true;
        }
    }

    public final void watchNetwork() {
        // Registers at most once. A failed registration leaves the field null, so a later call
        // tries again.
        if (networkCallback != null || connectivityManager == null) return;
        try {
            networkCallback = new NetworkWatch();
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (Throwable t) {
            networkCallback = null;
        }
    }

    public final class Step implements Runnable, ValueCallback<String> {
        public final int kind;

        public Step(int kind) {
            this.kind = kind;
        }

        @Override
        public final void run() {
            if (destroyed || ready) return;
            if (kind == 2) start(targetUrl);
            else webView.evaluateJavascript(TEXT_LENGTH_JS, this);
        }

        @Override
        public final void onReceiveValue(String value) {
            if (destroyed || ready) return;
            int length;
            try {
                // evaluateJavascript hands back the result as JSON text. Quotes are stripped and
                // the number truncated, e.g. "42" gives 42, while null or anything unparseable
                // gives 0.
                length = (int) Double.parseDouble(value.replace("\"", ""));
            } catch (Throwable t) {
                length = 0;
            }
            // A text check under 8 characters does nothing, so the overlay stays until the timeout
            // reports.
            if (kind == 0) callback.notice(1, length);
            else if (length >= 8) succeed();
        }
    }

    public final class NetworkWatch extends ConnectivityManager.NetworkCallback {
        @Override
        public final void onAvailable(Network network) {
            // onAvailable runs off the main thread, so the retry is posted to the handler that
            // owns the guard's state.
            handler.post(retryRunnable);
        }
    }
}
