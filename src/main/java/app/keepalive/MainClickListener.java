/*
 * Forwards a click to MainActivity: kind 0 runs onPrimaryClick, kind 1 onSecondaryClick and any
 * other kind onTertiaryClick.
 */
package app.keepalive;

import android.view.View;

import com.example.cg8.MainActivity;

// MainActivity 的点击监听：按 kind 调用对应的 Activity 方法
public final class MainClickListener implements View.OnClickListener {
  public final int kind;
  public final MainActivity activity;

  public MainClickListener(MainActivity owner, int kind) {
    this.kind = kind;
    this.activity = owner;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        activity.onPrimaryClick();
        break;
      case 1:
        activity.onSecondaryClick();
        break;
      default:
        activity.onTertiaryClick();
        break;
    }
  }
}
