/*
 * Routes the page bridge's window calls to one chat card activity. Both image pickers launch from
 * that activity with a false flag, a non-blank title is trimmed into its header, enlarge defers to
 * enlargeToMain, and all three close variants run the same animated dismiss.
 */
package app.keepalive;

import com.example.cg8.BridgeFileChooserActivity;
import com.example.cg8.ChatCardActivity;

/** Window control for the chat card's page: pickers, title, enlarge into the app, and every close. */
public final class ChatCardBridge implements Listener {
    public final ChatCardActivity activity;

    public ChatCardBridge(ChatCardActivity activity) {
        this.activity = activity;
    }

    @Override public final void pickImage() { BridgeFileChooserActivity.launchPicker(activity, "image/*", false); }

    /**
     * The picker options are passed through unchanged, in the order the launcher expects.
     */
    @Override public final void pickImages(int maxItems, int maxEdge, String compress, String reqId, boolean original) {
        BridgeFileChooserActivity.launchPickerWithOptions(activity, "image/*", false, maxItems, compress, original, maxEdge, reqId);
    }

    /**
     * Null or blank titles are ignored, so the header keeps its previous text.
     */
    @Override public final void setCardTitle(String title) { if (title != null && !title.trim().isEmpty()) activity.titleView.setText(title.trim()); }

    @Override public final void enlargeChat() { activity.enlargeToMain(); }

    @Override public final void closeFloatWindow() { activity.animateDismiss(); }

    @Override public final void hideWindow() { activity.animateDismiss(); }

    @Override public final void closeWindow() { activity.animateDismiss(); }
}
