/* Stand-in for kotlin.jvm.internal.Intrinsics under another name (requireParam = checkNotNullParameter). */
package app.internal;

public final class ParamChecks extends kotlin.jvm.internal.Intrinsics {
    public static void requireParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
