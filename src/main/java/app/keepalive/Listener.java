package app.keepalive;

public interface Listener {
    void pickImage();

    void closeWindow();

    void hideWindow();

    default void enlargeChat() {
    }

    /**
     * By default onRefresh calls onReload and onStatus calls onError, so implementers need only
     * the three abstract methods.
     */
    default void closeSheet() {
        closeWindow();
    }

    default void closeFloatWindow() {
    }

    default void setCardTitle(String str) {
    }

    default void pickImages(int i, int min, String str, String str2, boolean z) {
        pickImage();
    }
}
