/*
 * Wraps one of two fixed operations on a MiniPageActivity as a Runnable so it can be posted and
 * run later.
 */
package app.keepalive;

import com.example.cg8.MiniPageActivity;

// action 0：展开页面；其他：关闭页面。
public final class PageRunnable implements Runnable {
    public final int action;
    public final MiniPageActivity page;

    public PageRunnable(MiniPageActivity owner, int action) {
        this.action = action;
        page = owner;
    }

    @Override
    public final void run() {
        MiniPageActivity owner = this.page;
        // Any value other than 0, not only 1, finishes the activity.
        switch (action) {
            case 0: {
                owner.slideUpOpen();
                break;
            }
            default:
                owner.finish();
                break;
        }
    }
}
