package app.keepalive;

import android.content.Intent;

import com.example.cg8.BrowserActivity;
import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;

import app.ui.CounterStates;
import app.ui.HostActionHandler;
import app.ui.ProgressListener;

/**
 * BrowserActivity's side of its tab host (PageListener) and of its bottom bar (ProgressListener:
 * the bar's cells are the main screen's tabs, 1 being the browser).
 */
public final class BrowserTabListener implements PageListener, ProgressListener {
    public final BrowserActivity activity;

    public BrowserTabListener(BrowserActivity activity) {
        this.activity = activity;
    }

    /** The last tab of a link from the teahouse returns to the teahouse tab; a card or mini page lies beneath. */
    @Override
    public final void returnToSource(String source) {
        if ("tea".equals(source)) selectCell(4);
        activity.finish();
    }

    /** Called while the host is being built too, before activity.browser is set. */
    @Override
    public final void onTabsChanged() {
        CounterStates.onRefresh();
    }

    /**
     * start, reset and clear are the status cell's menu (开始, 重置, 清除), which opens only while
     * cell 4 is the current one; here the browser cell always is (getCurrentCell).
     */
    @Override
    public final void start() {
    }

    /** The browser cell tapped again: the tab list. */
    @Override
    public final void reselectBrowser() {
        if (activity.browser != null) new HostActionHandler(activity.browser, 10).invoke();
    }

    /** Another cell: the main screen on that tab. */
    @Override
    public final void selectCell(int level) {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("open_main_tab", level)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final int getTabCount() {
        return activity.browser == null ? 0 : activity.browser.tabs.size();
    }

    /** The status dot: 1 (green) while the keep-alive service runs, else 2 (red). */
    @Override
    public final int getStatus() {
        return KeepAliveService.running ? 1 : 2;
    }

    @Override
    public final int getCurrentCell() {
        return 1;
    }
}
