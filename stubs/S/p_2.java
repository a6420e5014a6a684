/*
 * Stand-in for Jetpack Compose: Modifier, under every modifier type the code uses. Nothing is laid
 * out or drawn, so a modifier only carries a click handler (clickable) to the node it is set on;
 * every other modifier factory hands back the modifier it was given.
 */
package S;

public class p_2 implements Modifier, ui.Modifier, app.modifiers.UiModifier {
    public final Object click;
    public final boolean enabled;

    public p_2() {
        this(null, true);
    }

    public p_2(Object click, boolean enabled) {
        this.click = click;
        this.enabled = enabled;
    }

    /** then: the chain keeps the click of either part. */
    public p_2 d(Object other) {
        p_2 next = of(other);
        return next.click != null ? next : this;
    }

    /** The modifier given (the companion for none). */
    public static p_2 of(Object modifier) {
        return modifier instanceof p_2 ? (p_2) modifier : m_2.a;
    }
}
