/*
 * Routes a click to a ChatCardActivity method chosen by the kind fixed at construction. Kinds 0
 * and 1 both reload, and kind 2 marks the load guard tripped before hiding the error layout. Kind
 * 3 dismisses with animation, and any other kind enlarges to main.
 */
package app.keepalive;

import android.view.View;

import com.example.cg8.ChatCardActivity;

// ChatCardActivity 的点击监听：按 kind 调用对应的 Activity 方法
public final class ChatCardClickListener implements View.OnClickListener {
  public final int kind;
  public final ChatCardActivity activity;

  public ChatCardClickListener(ChatCardActivity owner, int kind) {
    this.kind = kind;
    this.activity = owner;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        activity.manualReload();
        break;
      case 1:
        activity.manualReload();
        break;
      case 2:
        activity.loadGuardTripped = true;
        activity.hideErrorLayout();
        break;
      case 3:
        activity.animateDismiss();
        break;
      default:
        activity.enlargeToMain();
        break;
    }
  }
}
