/* Stand-in for Jetpack Compose: stringResource and the sp unit (a TextUnit packed in a long). */
package res;

public final class ComposeResources {
    public static String stringResource(int id, app.runtime.UiComposer composer) {
        return composer.string(id);
    }

    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
