/*
 * Turns touches on the floating icon into drag, tap or menu actions. A press records the start
 * position and, while expanded, schedules a delayed state task. Movement past touch slop makes the
 * gesture a drag that moves the icon window. On release, a dragged icon is settled, a long-pressed
 * one is left alone and anything else is a tap. A collapsed tap slides the icon back and shows a
 * two-item menu window, while an expanded tap vibrates and posts task 6.
 */
package app.keepalive;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cg8.KeepAliveService;

/** 悬浮球的拖拽/点击状态机：按下开始长按计时，拖动移动位置，抬起时点击或弹出菜单。 */
public final class DragTouchListener implements View.OnTouchListener {
  public final FloatingWindow window;
  /**
   * One-element arrays held by reference, so their contents persist from one touch event to the
   * next. startPos keeps the icon window's x and y at the press, startRaw keeps the finger's raw
   * screen point, and moved records whether this gesture became a drag.
   */
  public final int[] startPos;
  public final float[] startRaw;
  public final boolean[] moved;

  public DragTouchListener(FloatingWindow owner, int[] start, float[] raw, boolean[] isMoved) {
    this.window = owner;
    this.startPos = start;
    this.startRaw = raw;
    this.moved = isMoved;
  }

  /**
   * Down, up and move return true so the view keeps receiving the rest of the gesture; cancel and
   * other actions return false.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    FloatingWindow fw = this.window;
    int action = event.getActionMasked();
    Handler h = fw.handler;
    if (action == MotionEvent.ACTION_DOWN) {
      // ACTION_DOWN：动画进行中时忽略
      if (!fw.animating) {
        WindowManager.LayoutParams params = fw.iconParams;
        startPos[0] = params.x;
        startPos[1] = params.y;
        startRaw[0] = event.getRawX();
        startRaw[1] = event.getRawY();
        moved[0] = false;
        fw.longPressed = false;
        FloatingWindowTask task = fw.stateTask;
        // A stateTask still pending from an earlier press is removed first, so at most one delayed
        // task is queued.
        if (task != null) {
          h.removeCallbacks(task);
        }
        // The 420 ms task is scheduled only while expanded; a collapsed icon gets no delayed task
        // on press.
        if (!fw.collapsed) {
          h.postDelayed(fw.stateTask = new FloatingWindowTask(fw, 5), 420L);
        }
      }
      return true;
    }

    if (action == MotionEvent.ACTION_UP) {
      // ACTION_UP
      FloatingWindowTask task = fw.stateTask;
      // Cancelling before anything else keeps the delayed task from firing after the finger is up.
      if (task != null) {
        h.removeCallbacks(task);
        fw.stateTask = null;
      }
      // When longPressed was set during this press, the release does nothing more.
      if (fw.longPressed) {
        fw.longPressed = false;
        return true;
      }
      // A drag ends with settleIcon and is never also treated as a tap.
      if (moved[0]) {
        fw.settleIcon();
        return true;
      }

      View icon = fw.icon;
      if (icon != null) {
        // The tap bounce restarts from full size each time: any running scale animation is
        // cancelled and scale reset to 1, then it shrinks to 0.88 over 90 ms with task 8 as end
        // action.
        icon.animate().cancel();
        fw.icon.setScaleX(1.0F);
        fw.icon.setScaleY(1.0F);
        fw.icon.animate().scaleX(0.88F).scaleY(0.88F).setDuration(90L)
            .setInterpolator(new AccelerateInterpolator()).withEndAction(new FloatingWindowTask(fw, 8)).start();
      }

      if (fw.collapsed) {
        if (fw.icon != null && fw.attached) {
          ValueAnimator running = fw.translationAnimator;
          if (running != null) {
            running.cancel();
          }
          // The icon returns to zero translation over 180 ms. animating makes new presses ignored
          // while it runs, and translationAnimator lets the next tap cancel it.
          float translationX = fw.icon.getTranslationX();
          if (translationX != 0.0F) {
            ValueAnimator animator = ValueAnimator.ofFloat(translationX, 0.0F);
            animator.setDuration(180L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new TranslationUpdater(fw));
            animator.addListener(new GuardAnimEndListener(fw, animator));
            fw.animating = true;
            fw.translationAnimator = animator;
            animator.start();
          }
        }

        if (!fw.menuShown && fw.icon != null && fw.attached) {
          fw.removeActionMenu();
          float density = fw.density;
          // The menu view is built once and cached in menuLayout; later taps reuse it and only
          // recompute its position.
          if (fw.menuLayout == null) {
            int padH = (int) (14.0F * density);
            KeepAliveService service = fw.service;
            LinearLayout menu = new LinearLayout(service);
            menu.setOrientation(LinearLayout.VERTICAL);
            float radius = 16.0F * density;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(radius);
            menu.setBackground(background);
            menu.setOnTouchListener(new OutsideTouchDismissListener(fw, 1));
            String[] labels = new String[]{"打开茶馆吧", "退出悬浮球"};
            View.OnClickListener[] listeners = new View.OnClickListener[]{
                new FloatingClickListener(fw, 2), new FloatingClickListener(fw, 3)};

            for (int i = 0; i < 2; i++) {
              TextView item = new TextView(service);
              item.setText(labels[i]);
              item.setTextSize(15.0F);
              item.setTextColor(i == 1 ? -5036514 : -14540254);
              item.setGravity(Gravity.CENTER_VERTICAL);
              int padV = (int) radius;
              item.setPadding(padH, padV, padH, padV);
              item.setSingleLine(true);
              item.setOnClickListener(listeners[i]);
              menu.addView(item);
              // The 1-pixel divider goes only between the two items.
              if (i < 1) {
                View divider = new View(service);
                divider.setBackgroundColor(-1381654);
                menu.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
              }
            }

            fw.menuLayout = menu;
          }

          if (fw.menuLayout != null) {
            // The menu sits beside the icon on the menuOnRight side with a 10 dp gap, then is
            // clamped 8 dp inside the screen. Example at density 2 on a 1080 px screen: width 336
            // and margin 16, so left is at most 728. An icon at x 900 and width 112 on the right
            // gives 1032, which is clamped to 728.
            int screenWidth = fw.screenWidth();
            int menuWidth = (int) (168.0F * density);
            int x;
            if (fw.menuOnRight) {
              x = fw.iconParams.x + fw.iconParams.width + (int) (10.0F * density);
            } else {
              x = fw.iconParams.x - menuWidth - (int) (10.0F * density);
            }

            int margin = (int) (density * 8.0F);
            int left = Math.max(margin, Math.min(x, screenWidth - menuWidth - margin));
            int top = Math.max(margin, fw.iconParams.y);
            // Not focusable, so key focus stays with the app behind; watching outside touches lets
            // the menu's touch listener receive ACTION_OUTSIDE.
            WindowManager.LayoutParams menuParams = new WindowManager.LayoutParams(menuWidth, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
            menuParams.gravity = Gravity.TOP | Gravity.START;
            menuParams.x = left;
            menuParams.y = top;

            // If addView throws, menuShown stays false and the next tap tries again.
            try {
              fw.windowManager.addView(fw.menuLayout, menuParams);
              fw.menuShown = true;
            } catch (Throwable ignored) {
            }
          }
        }
      } else {
        // The 28 ms vibration is skipped while suppressed or without a vibrator, and a failing
        // vibrate call is ignored; task 6 is posted either way.
        if (!fw.suppressed) {
          Vibrator vibrator = fw.vibrator;
          if (vibrator != null) {
            try {
              vibrator.vibrate(VibrationEffect.createOneShot(28L, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (Throwable ignored) {
            }
          }
        }

        h.post(new FloatingWindowTask(fw, 6));
      }
      return true;
    }

    if (action == MotionEvent.ACTION_MOVE) {
      // ACTION_MOVE：超过 touchSlop 后进入拖动
      int dx = (int) (event.getRawX() - startRaw[0]);
      int dy = (int) (event.getRawY() - startRaw[1]);
      int slop = fw.touchSlop;
      // Once either delta exceeds touchSlop, moved stays true until the next press, so later small
      // moves keep dragging. Example: x 100 at press plus 30 px gives x 130.
      if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
        moved[0] = true;
        FloatingWindowTask task = fw.stateTask;
        if (task != null) {
          h.removeCallbacks(task);
          fw.stateTask = null;
        }
        fw.hideTip();
      }

      if (moved[0]) {
        WindowManager.LayoutParams params = fw.iconParams;
        params.x = startPos[0] + dx;
        params.y = startPos[1] + dy;
        fw.updateIconLayout();
        return true;
      }
      return true;
    }

    if (action == MotionEvent.ACTION_CANCEL) {
      // ACTION_CANCEL
      FloatingWindowTask task = fw.stateTask;
      if (task != null) {
        h.removeCallbacks(task);
        fw.stateTask = null;
      }
      fw.longPressed = false;
      // A cancelled gesture clears the pending task and the long-press flag without settling or
      // tapping.
      return false;
    }

    return false;
  }
}
