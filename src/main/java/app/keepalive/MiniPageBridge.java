package app.keepalive;

import com.example.cg8.BridgeFileChooserActivity;
import com.example.cg8.MiniPageActivity;
import work.constraints.TaskRunnable;

/**
 * Routes page bridge events to the MiniPageActivity it was created for.
 */
public final class MiniPageBridge implements Listener {
    public final MiniPageActivity activity;

    public MiniPageBridge(MiniPageActivity a) {
        this.activity = a;
    }

    /**
     * A null or empty reqId falls back to the activity's linkRequest; the picker only offers
     * images.
     */
    @Override public void pickImages(int maxItems, int maxEdge, String compress, String reqId,boolean original) {
        MiniPageActivity a=activity;
        BridgeFileChooserActivity.launchPickerWithOptions(a, "image/*", false, maxItems, compress, original, maxEdge,
                reqId == null || reqId.isEmpty() ? a.linkRequest : reqId);
    }

    /**
     * The four close calls all end the same way, by calling slideDownClose on the
     * activity.
     */
    @Override public void closeFloatWindow() { activity.slideDownClose(); }

    @Override public void hideWindow() { activity.slideDownClose(); }

	@Override public void closeSheet() { activity.slideDownClose(); }

	@Override public void closeWindow() { activity.slideDownClose(); }

    @Override public void pickImage() { }

    /**
     * Whitespace-only messages are dropped; others reach the UI thread only when a title view
     * exists.
     */
    @Override public void setCardTitle(String title) {
        title=title.trim();
		if(!title.isEmpty()){
        MiniPageActivity a=activity;
        if (a.titleView != null) a.runOnUiThread(new TaskRunnable(this, 0x0f, title));
	}
    }
}
