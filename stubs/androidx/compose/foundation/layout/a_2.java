/* Stand-in for Jetpack Compose: BoxScopeInstance (align hands the modifier back). */
package androidx.compose.foundation.layout;

public final class a_2 {
    public static final a_2 a = new a_2();

    public S.p_2 a(Object modifier, Object alignment) {
        return S.p_2.of(modifier);
    }
}
