/*
 * Holds one pending pick request with the link id it came from, its creation time and done and
 * failed flags.
 */
package app.keepalive;

public final class PendingPick {
  public final String request, fromLinkId;
  public final long createdAt;
  public boolean done, failed;
  public PendingPick(String key, String value) {
    this.request = key;
    this.fromLinkId = value;
    this.createdAt = System.currentTimeMillis();
  }
}
