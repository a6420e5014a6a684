package app.keepalive;

/** A page host's side of the bridge: the browser's tab host or the chat card. */
public interface PageListener {
    default void returnToSource(String source) {
    }

    default void onTabsChanged() {
    }

    /** The page posted web:ready. */
    default void onWebReady() {
    }

    /** The page's answer to app:back. */
    default void onBackResult(boolean canGoBack) {
    }
}
