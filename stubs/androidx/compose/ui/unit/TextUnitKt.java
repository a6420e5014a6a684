/* Stand-in for Jetpack Compose: TextUnitKt.getSp (Int.sp), a TextUnit in sp packed in a long. */
package androidx.compose.ui.unit;

public final class TextUnitKt {
    public static long getSp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
