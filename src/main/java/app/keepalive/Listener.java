package app.keepalive;

public interface Listener {
    void onError();

    void onReload();

    void onStop();

    default void onResume() {
    }

    /**
     * By default onRefresh calls onReload and onStatus calls onError, so implementers need only
     * the three abstract methods.
     */
    default void onRefresh() {
        onReload();
    }

    default void onStart() {
    }

    default void onMessage(String str) {
    }

    default void onStatus(int i, int min, String str, String str2, boolean z) {
        onError();
    }
}
