/* Stand-in for kotlin.jvm.internal.Intrinsics under another name (areEqual and the checks). */
package jvm;

public final class Intrinsics extends kotlin.jvm.internal.Intrinsics {
}
