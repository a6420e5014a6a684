/*
 * Stand-in for Jetpack Compose: BiasAlignment, the alignment every Alignment.Companion constant is.
 * Nothing is placed, so it carries no bias and passes as an Alignment of every kind (in Compose,
 * BiasAlignment.Horizontal and BiasAlignment.Vertical are classes of their own).
 */
package androidx.compose.ui;

public final class BiasAlignment implements Alignment, Alignment.Horizontal, Alignment.Vertical {
}
