/* Stand-in for Jetpack Compose: Modifier.Companion (the empty modifier). */
package S;

public final class m_2 extends androidx.compose.ui.Modifier {
    public static final androidx.compose.ui.Modifier.Companion a = new androidx.compose.ui.Modifier.Companion();
}
