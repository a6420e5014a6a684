/*
 * Click listener whose action depends on kind. Kind 0 treats target as a BrowserTabHost and
 * retries its current tab. Any other kind treats target as a MiniPageActivity and slides it
 * closed. The cast happens on click, so a kind paired with the wrong target type throws
 * ClassCastException only at that point.
 */
package app.keepalive;

import android.view.View;

import com.example.cg8.MiniPageActivity;

// kind 0：重试当前标签页（无错误页时重载，否则清除错误页并刷新）；其他：关闭迷你页
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BrowserTabHost host = (BrowserTabHost)this.target;
                BrowserTab tab = host.getCurrentTab();
                // With no current tab the click does nothing.
                if (tab == null) break;
                // A tab with no message and a non-null WebView is reloaded after the load timeout
                // is armed. Otherwise the message is cleared and the tab view is redrawn, which
                // also covers a tab whose webView is null.
                if (tab.message == null && tab.webView != null) {
                    host.startLoadTimeout();
                    tab.webView.reload();
                } else {
                    tab.message = null;
                    host.refreshTabView();
                }
                break;
            }
            default: {
                ((MiniPageActivity)this.target).slideDownClose();
            }
        }
    }
}
