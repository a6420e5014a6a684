/* Stand-in for an R8 outline of Compose: the set-composite-key-hash body, under the names the code uses. */
package app.log;

public final class AppLog {
    public static void updateKeyHash(int hash, app.runtime.UiComposer composer, int value, Object setter) {
        B.m_2.m(hash, composer, value, setter);
    }

    public static void updateNode(int hash, app.runtime.UiComposer composer, int value, Object setter) {
        B.m_2.m(hash, composer, value, setter);
    }
}
