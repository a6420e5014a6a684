package app.keepalive;

import android.view.View;
import android.webkit.WebView;

/** Swallows the WebView's own long press while the page shows its link menu (cg8_link_menu). */
public final class LinkLongClickListener implements View.OnLongClickListener {
    public final JsBridge bridge;
    public final WebView view;

    public LinkLongClickListener(JsBridge bridge, WebView view) {
        this.bridge = bridge;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        return bridge != null && (bridge.linkMenuEnabled || bridge.isLinkMenuActive());
    }
}
