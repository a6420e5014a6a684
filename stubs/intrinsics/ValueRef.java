/* Stand-in for kotlin.jvm.internal.Ref.IntRef: an int a lambda can change (a tap counter here). */
package intrinsics;

public final class ValueRef {
    public int element;
}
