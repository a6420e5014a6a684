/*
 * Read and write access to a single String value.
 */
package app.keepalive;

public interface ValueHolder {
    String getValue();

    void setValue(String v);
}
