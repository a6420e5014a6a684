package app.keepalive;

public interface Listener {
    void pickImage();

    void closeWindow();

    void hideWindow();

    default void enlargeChat() {
    }

    /**
     * By default closeSheet calls closeWindow and pickImages calls pickImage, so implementers need only
     * the three abstract methods.
     */
    default void closeSheet() {
        closeWindow();
    }

    default void closeFloatWindow() {
    }

    default void setCardTitle(String title) {
    }

    default void pickImages(int maxItems, int maxEdge, String compress, String reqId, boolean original) {
        pickImage();
    }
}
