/* Stand-in for Jetpack Compose: Composer.Empty, under the name the code uses. */
package app.runtime;

public final class SlotValues {
    public static final Object EMPTY = G.l_2.a;
}
