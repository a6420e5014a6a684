package app.keepalive;

import com.example.cg8.ChatCardActivity;
import com.example.cg8.MiniPageActivity;

/** Restores the page's scroll position after a resume: kind 0 chat card, other kinds mini page. */
public final class ScrollRestoreTask implements Runnable {
    public final int y, kind;
    public final Object owner;

    public ScrollRestoreTask(int y, int kind, Object owner) {
        this.y = y;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: JsBridge.restoreScroll(((ChatCardActivity) owner).webView, y); break;
            default: JsBridge.restoreScroll(((MiniPageActivity) owner).webView, y); break;
        }
    }
}
