/* Stand-in for Jetpack Compose: stringResource and the sp unit (a TextUnit packed in a long). */
package androidx.compose.ui.res;

public final class StringResources_androidKt {
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return composer.string(id);
    }

    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
