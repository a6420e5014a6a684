/*
 * Returns a source string unchanged when it is "tea", "card" or "miniapp". Anything else, null
 * included, becomes "", which saveOrigin treats as no source.
 */
package app.keepalive;

import java.lang.ref.WeakReference;

public abstract class SourceType {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new WeakReference<>(null);
    }

    public static String normalizeSource(String source) {
        if ("tea".equals(source)) {
            return "tea";
        }
        if ("card".equals(source)) {
            return "card";
        }
        if ("miniapp".equals(source)) {
            return "miniapp";
        }
        return "";
    }
}
