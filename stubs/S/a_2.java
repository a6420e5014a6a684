/* Stand-in for Jetpack Compose: materializeModifier (hands the modifier back). */
package S;

public final class a_2 {
    public static p_2 c(app.runtime.UiComposer composer, Object modifier) {
        return p_2.of(modifier);
    }
}
