/* Stand-in for an R8 outline of Compose: the set-composite-key-hash body, under the name the code uses. */
package helpers;

public final class AppLog {
    public static void applyKeyHash(int hash, app.runtime.UiComposer composer, int value, Object setter) {
        B.m_2.m(hash, composer, value, setter);
    }
}
