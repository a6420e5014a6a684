/* Stand-in for Jetpack Compose: an Arrangement (Arrangement.spacedBy); every arrangement is one of these. */
package layout;

public final class Spacing implements androidx.compose.foundation.layout.Arrangement.Vertical, androidx.compose.foundation.layout.Arrangement.Horizontal {
    public Spacing(float space) {
    }
}
