/* Stand-in for Jetpack Compose: Alignment. Nothing is placed, so every alignment is one of these, under every alignment type. */
package S;

public final class h_2 implements f, g_2, ui.HorizontalAlignment, ui.VerticalAlignment, app.modifiers.VerticalAlign {
}
