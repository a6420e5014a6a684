package app.keepalive;

/** One parsed dev-log line: time, tag and text. */
public final class DevLogEntry {
    public String time;
    public String tag;
    public String text;
}
