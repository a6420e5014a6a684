/* Stand-in for Jetpack Compose material3: Text, under the name the code uses (material.TextKt.Text records the text). */
package app.theme;

public final class ThemedText extends androidx.compose.material3.TextKt {
}
