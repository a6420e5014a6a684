/* Stand-in for Jetpack Compose: Alignment constants, under the names the code uses. */
package app.modifiers;

public final class Alignments {
    public static final androidx.compose.ui.Alignment.Vertical rowAlignment = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment outerBoxAlignment = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment innerBoxAlignment = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment columnAlignment = new androidx.compose.ui.Alignment();
}
