/*
 * Serves three gestures from one class, chosen by kind. The activity is cast to MiniPageActivity
 * for kinds 0 and 1 and to ChatCardActivity otherwise, so the wrong owner type throws
 * ClassCastException. Gesture state such as dragY, dragging, velocityTracker and lastTouchTime is
 * kept on the activity, so it persists across events and listener calls.
 */
package app.keepalive;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.cg8.ChatCardActivity;
import com.example.cg8.MiniPageActivity;

// kind 0：抬起即关闭；kind 1：下拉拖拽关闭 / 弹回；其他：遮罩双击关闭。
public final class PageTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Activity activity;

    public PageTouchListener(Activity owner, int kind) {
        this.kind = kind;
        activity = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                MiniPageActivity owner = (MiniPageActivity) this.activity;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    owner.slideDownClose();
                }
                // Returns true for every event so that the view keeps receiving the stream through
                // to ACTION_UP.
                return true;
            }
            case 1: {
                MiniPageActivity page = (MiniPageActivity) this.activity;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw screen Y is used because the sheet moves under the finger, so
                        // view-relative coordinates would shift during the drag.
                        page.dragY = event.getRawY();
                        page.dragging = false;
                        // One tracker is obtained per gesture and recycled on UP or CANCEL.
                        if (page.velocityTracker == null) {
                            page.velocityTracker = VelocityTracker.obtain();
                        } else {
                            page.velocityTracker.clear();
                        }
                        page.velocityTracker.addMovement(event);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        float translationY = page.sheet.getTranslationY();
                        VelocityTracker velocityTracker = page.velocityTracker;
                        boolean close = false;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                            page.velocityTracker.computeCurrentVelocity(1000);
                            float yVelocity = page.velocityTracker.getYVelocity();
                            // For example, with a sheetHeight of 1000 px, a drag past 300 px
                            // closes the sheet; with a density of 3, a downward speed above 2400
                            // px/s closes it. If no tracker exists because no DOWN was seen, the
                            // sheet springs back.
                            if (translationY > page.sheetHeight * 0.3f || yVelocity > page.density * 800.0f) {
                                close = true;
                            }
                        }
                        if (close) {
                            page.slideDownClose();
                        } else {
                            // 标准弹回
                            page.sheet.animate().translationY(0f).setDuration(180).setInterpolator(new DecelerateInterpolator()).start();
                        }
                        if (page.velocityTracker != null) {
                            page.velocityTracker.recycle();
                            page.velocityTracker = null;
                        }
                        page.dragging = false;
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float rawY = event.getRawY() - page.dragY;
                        // The slop is 4 dp, for example 12 px at density 3. Upward moves never
                        // start a drag, and the max() below keeps the sheet from rising above its
                        // rest position.
                        if (rawY > page.density * 4.0f) {
                            page.dragging = true;
                        }
                        if (!page.dragging) {
                            return true;
                        }
                        // Moves are recorded only after the slop is passed. This relies on the
                        // tracker obtained at ACTION_DOWN.
                        page.velocityTracker.addMovement(event);
                        page.sheet.setTranslationY(Math.max(0f, rawY));
                        return true;
                    }
                    default:
                        return false;
                }
            }
            default: {
                ChatCardActivity card = (ChatCardActivity) this.activity;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A second DOWN within 300 ms dismisses the card when "mask_double_tap" is
                    // enabled. Resetting the time to 0 stops a third quick tap from counting as
                    // another double tap.
                    if (uptimeMillis - card.lastTouchTime < 300L && PushPrefs.isChatCardEnabled(card, "mask_double_tap")) {
                        card.lastTouchTime = 0L;
                        card.animateDismiss();
                    } else {
                        card.lastTouchTime = uptimeMillis;
                    }
                }
                return true;
            }
        }
    }
}
