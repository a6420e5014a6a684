package app.keepalive;

public final class PendingOpen {
  public final String key, value;
  public final long createdAt;
  public boolean done, failed;
  public PendingOpen(String key, String value) {
    this.key = key;
    this.value = value;
    // createdAt is wall-clock time at construction; done and failed start false.
    this.createdAt = System.currentTimeMillis();
  }
}
