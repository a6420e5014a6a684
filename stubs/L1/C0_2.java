/* Stand-in for EmojiCompatInitializer.BackgroundDefaultLoader; compile-only. */
package L1;

import android.content.Context;

public final class C0_2 {
    public Context mContext;
}
