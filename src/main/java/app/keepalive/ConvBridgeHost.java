package app.keepalive;

/** The teahouse tab's side of the bridge: the conversation page's events go to its controller. */
public final class ConvBridgeHost {
    public final TeahouseController controller;

    public ConvBridgeHost(TeahouseController controller) {
        this.controller = controller;
    }
}
