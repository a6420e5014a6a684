/* Stand-in for Jetpack Compose: Brush (SolidColor, LinearGradient; nothing is drawn). */
package androidx.compose.ui.graphics;

public abstract class Brush {
}
