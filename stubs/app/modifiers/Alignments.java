/* Stand-in for Jetpack Compose: Alignment constants, under the names the code uses. */
package app.modifiers;

public final class Alignments {
    public static final VerticalAlign rowAlignment = new S.h_2();
    public static final S.h_2 outerBoxAlignment = new S.h_2();
    public static final S.h_2 innerBoxAlignment = new S.h_2();
    public static final S.h_2 columnAlignment = new S.h_2();
}
