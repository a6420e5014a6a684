package app.cg8.work;

import app.keepalive.ConvBridgeHost;
import app.keepalive.PageListener;
import app.keepalive.ResultCallback2;

import com.example.cg8.KeepAliveService;
import com.example.cg8.PushSheetActivity;

/** A Runnable whose work depends on kind; target must have the type that kind expects. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The stored token is still valid: login counts as done.
                ((ResultCallback2) target).onResult(true);
                break;
            case 7:
                ((PageListener) target).onWebReady();
                break;
            case 11: {
                // Logged in: open the overlay's web card, making the overlay first if needed.
                KeepAliveService svc = (KeepAliveService) target;
                if (svc.overlayWindow == null) svc.updateOverlay();
                if (svc.overlayWindow != null) svc.overlayWindow.showCard();
                break;
            }
            case 17:
                ((PushSheetActivity) target).finish();
                break;
            case 20:
                ((ConvBridgeHost) target).webViewBridge.onWebGone();
                break;
            default:
                break;
        }
    }
}
