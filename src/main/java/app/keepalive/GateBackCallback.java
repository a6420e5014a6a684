package app.keepalive;

import android.window.OnBackInvokedCallback;

import com.example.cg8.GateBlockActivity;

/**
 * OnBackInvokedCallback, available from Android 13 (API 33), registered for the gate screen.
 */
public final class GateBackCallback implements OnBackInvokedCallback {
    // Back navigation is swallowed while the gate is shown.
    @Override public void onBackInvoked() { int mode = GateBlockActivity.GATE_MODE; }
}
