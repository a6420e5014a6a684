package app.keepalive;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;

/** The browser's page container: a swipe to the right that starts at the left edge counts as back. */
public final class SwipeBackLayout extends FrameLayout {
    public final BrowserTabHost host;
    public float downX;
    public float downY;
    public boolean tracking;

    public SwipeBackLayout(BrowserTabHost host, ComponentActivity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        float density = host.density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX < 24 * density;
                break;
            case MotionEvent.ACTION_MOVE:
                // Taken over once the drag is clearly horizontal, so the page keeps its own gestures.
                if (tracking && ev.getX() - downX > 16 * density && Math.abs(ev.getY() - downY) < ev.getX() - downX) return true;
                break;
            default:
                tracking = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            if (action == MotionEvent.ACTION_UP && ev.getX() - downX > 80 * host.density) host.handleBackPress();
        }
        return true;
    }
}
