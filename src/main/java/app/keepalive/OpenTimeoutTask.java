package app.keepalive;

import android.util.Log;

public final class OpenTimeoutTask implements Runnable {
  public final TeahouseController owner;
  public final String key, url;
  public final long startedAt, elapsed;
  public OpenTimeoutTask(TeahouseController owner, String key, String url, long startedAt, long elapsed) {
    this.owner = owner;
    this.key = key;
    this.url = url;
    this.startedAt = startedAt;
    this.elapsed = elapsed;
  }
  @Override
  public final void run() {
    TeahouseController ac = owner;
    // A non-null remove() means the JS reply never arrived. If the reply came first the key is
    // already gone, and this task does nothing.
    if (ac.jsCallbacks.remove(key) != null) {
      ac.retrying = false;
      Log.i("KeepAlive", "conv_open timeout -> direct link: " + url + "/" + startedAt);
      ac.openChat(url, startedAt, elapsed);
    }
  }
}
