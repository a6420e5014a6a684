/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, during class
 * initialization, and stores it in a static field.
 */
package support.suppress;

import java.lang.reflect.Method;

/**
 * Reflection lookups for the Throwable suppressed-exception support methods.
 */
public abstract class SuppressedMethods {
    /**
     * Null when the running Throwable lacks that method, so callers must check before invoking.
     */
    public static final Method addSuppressed;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method found = null;
        for (Method method : methods) {
            if ("addSuppressed".equals(method.getName())) {
                Class<?>[] params = method.getParameterTypes();
                // Matching both the name and a single Throwable parameter selects exactly that
                // signature.
                if (params.length == 1 && params[0] == Throwable.class) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressed = found;
        // getSuppressed is looked up but not kept
        for (Method method : methods) {
            if ("getSuppressed".equals(method.getName())) {
                break;
            }
        }
    }
}
