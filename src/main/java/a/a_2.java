/*
 * R8 merged class: Jetpack Compose's stringResource (a0) and sp unit (O) stand in here, with
 * EmojiCompat's metadata-loader callback (this class, S = onFailed) and the app's helper G, which
 * runs an action.
 */
package a;

public class a_2 {
    /** stringResource */
    public static String a0(int id, app.runtime.UiComposer composer) {
        return composer.string(id);
    }

    /** the sp unit of a font size */
    public static long O(int value) {
        return res.ComposeResources.sp(value);
    }

    public static Object G(h2.a_2 action) {
        return action.a();
    }

    /** onFailed */
    public void S(Throwable t) {
    }
}
