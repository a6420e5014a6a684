/* Stand-in for Jetpack Compose: LocalContext, under the name the code uses. */
package platform;

public final class CompositionLocalsKt {
    public static final G.Q0_2 LocalContext = s0.Q_2.b;
}
