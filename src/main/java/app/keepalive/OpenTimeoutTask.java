package app.keepalive;

import android.util.Log;

public final class OpenTimeoutTask implements Runnable {
  public final TeahouseController owner;
  public final String key, type;
  public final long id, msgId;
  public OpenTimeoutTask(TeahouseController owner, String key, String url, long startedAt, long elapsed) {
    this.owner = owner;
    this.key = key;
    this.type = url;
    this.id = startedAt;
    this.msgId = elapsed;
  }
  @Override
  public final void run() {
    TeahouseController ac = owner;
    // A non-null remove() means the JS reply never arrived. If the reply came first the key is
    // already gone, and this task does nothing.
    if (ac.pendingOpens.remove(key) != null) {
      ac.pageReady = false;
      Log.i("KeepAlive", "conv_open timeout -> direct link: " + type + "/" + id);
      ac.openChat(type, id, msgId);
    }
  }
}
