/*
 * Fallback for a conversation open that timed out: if its key is still pending, removing it claims
 * it, the page is marked not ready, and the chat is opened directly by type, id and message id.
 */
package app.keepalive;

import android.util.Log;

public final class OpenTimeoutTask implements Runnable {
  public final TeahouseController owner;
  public final String key, type;
  public final long id, msgId;
  public OpenTimeoutTask(TeahouseController owner, String key, String type, long id, long msgId) {
    this.owner = owner;
    this.key = key;
    this.type = type;
    this.id = id;
    this.msgId = msgId;
  }
  @Override
  public final void run() {
    TeahouseController controller = owner;
    // The remove result decides it, so an open already answered elsewhere does nothing here.
    if (controller.pendingOpens.remove(key) != null) {
      controller.pageReady = false;
      Log.i("KeepAlive", "conv_open timeout -> direct link: " + type + "/" + id);
      controller.openChat(type, id, msgId);
    }
  }
}
