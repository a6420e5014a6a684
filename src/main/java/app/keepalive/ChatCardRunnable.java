/*
 * Runnable posted back into a ChatCardActivity. Kind 0 finishes the activity and every other kind
 * clears the load overlay, so one class serves both delayed actions.
 */
package app.keepalive;

import com.example.cg8.ChatCardActivity;

/** ChatCardActivity 复用：kind 0 = finish()，其它 kind = clearLoadOverlay()。 */
public final class ChatCardRunnable implements Runnable {
  public final int kind;
  public final ChatCardActivity activity;

  public ChatCardRunnable(ChatCardActivity owner, int kind) {
    this.kind = kind;
    this.activity = owner;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        activity.finish();
        break;
      default:
        activity.clearLoadOverlay();
        break;
    }
  }
}
