/*
 * Stand-in for Jetpack Compose: Arrangement (in Compose an object; Top and Start are its
 * properties), its Horizontal and Vertical kinds, and SpacedAligned, what spacedBy(space) makes.
 * Nothing is laid out, so every arrangement is a SpacedAligned.
 */
package androidx.compose.foundation.layout;

public final class Arrangement {
    public static final Vertical Top = new SpacedAligned(0);
    public static final Horizontal Start = new SpacedAligned(0);

    public interface Horizontal {
    }

    public interface Vertical {
    }

    public static final class SpacedAligned implements Horizontal, Vertical {
        public SpacedAligned(float space) {
        }
    }
}
