/* Stand-in for Jetpack Compose: AndroidCompositionLocals; a = LocalConfiguration, b = LocalContext (the view's). */
package s0;

public final class Q_2 {
    public static final G.Q0_2 a = new G.Q0_2(G.Q0_2.CONFIGURATION);
    public static final G.Q0_2 b = new G.Q0_2(G.Q0_2.CONTEXT);
}
