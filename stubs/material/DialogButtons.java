/* Stand-in for Jetpack Compose material3: TextButton, under the name the code uses. */
package material;

public final class DialogButtons {
    public static void TextButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.button("button", onClick, (mask & 4) != 0 || enabled, content, androidx.compose.foundation.layout.ScopeInstance.INSTANCE);
    }
}
