/* Stand-in for R8 outlines in one class: Compose's set-composite-key-hash and remember-next. */
package util;

public class AppLog {
    public static void updateKeyHash(int hash, app.runtime.UiComposer composer, int value, Object setter) {
        B.m_2.m(hash, composer, value, setter);
    }

    public static void applyCompositeKeyHash(int hash, app.runtime.UiComposer composer, int value, Object setter) {
        B.m_2.m(hash, composer, value, setter);
    }

    public static Object rememberNext(app.runtime.UiComposer composer, boolean isNode, int key) {
        return B.m_2.e(composer, isNode, key);
    }
}
