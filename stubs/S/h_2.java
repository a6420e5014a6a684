/* Stand-in for Jetpack Compose: Alignment. Nothing is placed, so every alignment is one of these, under every alignment type. */
package S;

public final class h_2 implements androidx.compose.ui.Alignment.Horizontal, androidx.compose.ui.Alignment.Vertical, androidx.compose.ui.Alignment.Horizontal, androidx.compose.ui.Alignment.Vertical, androidx.compose.ui.Alignment.Vertical {
}
