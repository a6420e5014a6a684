/*
 * Stand-in for Jetpack Compose: Modifier (in Compose an interface; here a class, as the modifier
 * elements and Companion are made from it). Nothing is laid out or drawn, so a modifier only
 * carries a click handler (clickable) to the node it is set on; every other modifier function
 * hands back the modifier it was given.
 */
package androidx.compose.ui;

public class Modifier {
    /** Modifier.Companion: the empty modifier every chain starts from. */
    public static final class Companion extends Modifier {
    }

    public static final Companion Companion = new Companion();

    public final Object click;
    public final boolean enabled;

    public Modifier() {
        this(null, true);
    }

    public Modifier(Object click, boolean enabled) {
        this.click = click;
        this.enabled = enabled;
    }

    /** then: the chain keeps the click of either part. */
    public Modifier then(Object other) {
        Modifier next = of(other);
        return next.click != null ? next : this;
    }

    /** The modifier given (Companion for none); the stand-in's own. */
    public static Modifier of(Object modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : Companion;
    }
}
