/* Stand-in for Jetpack Compose: the type of the Empty marker and of the snapshot mutation policy (i: structural equality). */
package G;

public final class V_2 implements EmptyKey, runtime.EmptyValue, runtime.EmptyKey, runtime.EmptyMarker {
    public static final V_2 i = new V_2();

    @Override
    public String toString() {
        return this == l_2.a ? "Empty" : "StructuralEqualityPolicy";
    }
}
