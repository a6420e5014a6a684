/* Stand-in for Jetpack Compose material3: LocalColorScheme (its default is the light scheme). */
package D;

public final class H_2 {
    public static final G.Q0_2 a = new G.Q0_2(new F_2());
}
