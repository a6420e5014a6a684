package app.keepalive;

import android.widget.Toast;

/** Bridge work on the main thread: 0 and 2 toast the text, 1 sets the link mode, 3 sets the window title. */
public final class BridgeUiTask implements Runnable {
    public final JsBridge bridge;
    public final String text;
    public final int kind;

    public BridgeUiTask(JsBridge bridge, String text, int kind) {
        this.bridge = bridge;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: bridge.linkModeHost.setValue(text); break;
            case 3: bridge.floatControl.setCardTitle(text); break;
            default: Toast.makeText(bridge.appContext, text, Toast.LENGTH_SHORT).show(); break;
        }
    }
}
