/*
 * Forwards one teahouse page message to the host's controller when posted. Kind 0 calls onWebReady
 * and any other kind calls onConvOpened, each with the same JSON message.
 */
package app.keepalive;

import org.json.JSONObject;

/** A teahouse page event on the controller's thread: kind 0 web_ready, 1 conv_opened. */
public final class ConvPageEventTask implements Runnable {
    public final ConvBridgeHost host;
    public final JSONObject message;
    public final int kind;

    public ConvPageEventTask(ConvBridgeHost host, JSONObject message, int kind) {
        this.host = host;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) host.controller.onWebReady(message);
        else host.controller.onConvOpened(message);
    }
}
