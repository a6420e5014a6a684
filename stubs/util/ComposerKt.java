/* Stand-in for kotlin.jvm.internal.Intrinsics under another name (areEqual and the checks). */
package util;

public final class ComposerKt extends kotlin.jvm.internal.Intrinsics {
}
