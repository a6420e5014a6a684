/*
 * Handles touches for a PushSheetActivity sheet in one of two modes chosen at construction: mode 0
 * closes the sheet when a touch ends, and any other mode drives drag-to-dismiss. The drag state
 * lives on the activity (dragY, dragging, velocityTracker) and depends on the gesture order.
 * ACTION_DOWN records the start and readies a tracker, and ACTION_MOVE moves the sheet. ACTION_UP
 * or ACTION_CANCEL then closes the sheet or animates it back, and recycles the tracker.
 */
package app.keepalive;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.cg8.PushSheetActivity;

public final class SheetTouchListener implements View.OnTouchListener {

    public final int mode;
    public final PushSheetActivity activity;

    public SheetTouchListener(PushSheetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = true;
        PushSheetActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // tap outside the sheet closes it on release
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    activity.slideDownClose();
                }
                return true;
            }
            default: {
                // drag the sheet down; close when dragged far or flung fast, otherwise snap back
                int actionMasked = event.getActionMasked();
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            float dy = event.getRawY() - activity.dragY;
                            // Dragging starts only after the finger moves more than 4 dp down (12
                            // px at density 3) and stays on until the gesture ends. Translation is
                            // clamped at 0, so the sheet never goes above its rest position.
                            if (dy > activity.density * 4.0F) {
                                activity.dragging = true;
                            }
                            if (activity.dragging) {
                                activity.velocityTracker.addMovement(event);
                                activity.sheet.setTranslationY(Math.max(0.0F, dy));
                            }
                            return handled;
                        }
                        if (actionMasked != MotionEvent.ACTION_CANCEL) {
                            // Actions other than down, move, up and cancel return false and are
                            // not consumed.
                            return false;
                        }
                    }
                    float translationY = activity.sheet.getTranslationY();
                    VelocityTracker tracker = activity.velocityTracker;
                    settle: {
                        if (tracker != null) {
                            tracker.addMovement(event);
                            activity.velocityTracker.computeCurrentVelocity(1000);
                            float yVelocity = activity.velocityTracker.getYVelocity();
                            // Closes past 30% of sheetOffset, or when moving down faster than 800
                            // dp per second. computeCurrentVelocity(1000) gives pixels per second,
                            // so at density 3 the fling bar is 2400 px/s. A cancel runs the same
                            // test.
                            if (translationY > activity.sheetOffset * 0.3F || yVelocity > activity.density * 800.0F) {
                                activity.slideDownClose();
                                break settle;
                            }
                        }
                        // Also reached when no tracker exists, for example when no DOWN was seen,
                        // so the sheet just snaps back in 180 ms.
                        activity.sheet.animate().translationY(0.0F).setDuration(180L)
                                .setInterpolator(new DecelerateInterpolator()).start();
                    }
                    VelocityTracker current = activity.velocityTracker;
                    if (current != null) {
                        // The tracker is recycled after every gesture and obtained again on the
                        // next DOWN.
                        current.recycle();
                        activity.velocityTracker = null;
                    }
                    activity.dragging = false;
                } else {
                    activity.dragY = event.getRawY();
                    activity.dragging = false;
                    VelocityTracker tracker = activity.velocityTracker;
                    if (tracker == null) {
                        activity.velocityTracker = VelocityTracker.obtain();
                    } else {
                        tracker.clear();
                    }
                    activity.velocityTracker.addMovement(event);
                }
                return handled;
            }
        }
    }
}
