/* Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig: create finds no font provider here. */
package androidx.emoji2.text;

import android.content.Context;

public final class DefaultEmojiCompatConfig {
    public static FontRequestEmojiCompatConfig create(Context context) {
        return null;
    }
}
