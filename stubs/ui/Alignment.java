/* Stand-in for Jetpack Compose: Alignment constants, under the names the code uses. */
package ui;

public final class Alignment {
    public static final androidx.compose.ui.Alignment columnAlignment = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment columnAlign = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment boxAlign = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment iconAlign = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment.Vertical rowAlign = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment.Horizontal CenterHorizontally = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment boxAlignment = new androidx.compose.ui.Alignment();
    public static final androidx.compose.ui.Alignment rowAlignment = new androidx.compose.ui.Alignment();
}
