/*
 * R8 merged class: Jetpack Compose's clip (Z) and painterResource (A0) stand in here, with Kotlin's
 * SetsKt.build (X) and EmojiCompat's default config (f0), next to the app's composables.
 */
package F1;

import android.content.Context;

public final class f {
    /** clip (nothing is drawn, so the modifier comes back) */
    public static S.p_2 Z(Object modifier, Object shape) {
        return S.p_2.of(modifier);
    }

    /** painterResource: the painter is its drawable id */
    public static Object A0(int id, app.runtime.UiComposer composer, int changed) {
        return id;
    }

    public static X1.h_2 X(X1.h_2 set) {
        return set;
    }

    /** No font provider here. */
    public static f1.q_2 f0(Context context) {
        return null;
    }
}
