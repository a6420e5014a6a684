/* Stand-in for kotlin.jvm.internal.Intrinsics under another name (requireParam = checkNotNullParameter). */
package app.internal;

public final class ParamChecks extends i2.Intrinsics {
    public static void requireParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
