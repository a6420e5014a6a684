/* Stand-in for Jetpack Compose: Modifier.Companion, under the name the code uses. */
package ui;

public final class EmptyModifier extends S.p_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
