package common;

import com.example.cg8.KeepAliveService;

/** Holds an object for a callback by kind; kind 9 is the service listening to the push stream. */
public final class ServiceHolder {
    public final int kind;
    public final Object target;

    public ServiceHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** One push-stream event: its name and its data text. */
    public final void onEvent(String type, String data) {
        ((KeepAliveService) target).handleSseEvent(type, data);
    }
}
