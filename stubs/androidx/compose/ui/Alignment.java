/*
 * Stand-in for Jetpack Compose: Alignment, its Horizontal and Vertical kinds, and Alignment.Companion
 * with the alignments the code uses. Nothing is placed, so every alignment is a BiasAlignment
 * carrying nothing.
 */
package androidx.compose.ui;

public interface Alignment {
    interface Horizontal {
    }

    interface Vertical {
    }

    /** Alignment.Companion: the alignments as fields (in Compose, properties). */
    final class Companion {
        public final Alignment TopStart = new BiasAlignment();
        public final Alignment TopEnd = new BiasAlignment();
        public final Alignment Center = new BiasAlignment();
        public final Vertical Top = new BiasAlignment();
        public final Vertical CenterVertically = new BiasAlignment();
        public final Horizontal Start = new BiasAlignment();
        public final Horizontal CenterHorizontally = new BiasAlignment();
        public final Horizontal End = new BiasAlignment();
    }

    Companion Companion = new Companion();
}
