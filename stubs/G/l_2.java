/* Stand-in for Jetpack Compose: Composer.Companion; a is the Empty marker every Empty name holds. */
package G;

public final class l_2 {
    public static final V_2 a = new V_2();
}
