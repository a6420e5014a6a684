/* Stand-in for Jetpack Compose: RowScope.weight, under the name the code uses (hands the modifier back). */
package layout;

public final class RowKt {
    public static S.p_2 textModifier(Object modifier) {
        return S.p_2.of(modifier);
    }
}
