/* Stand-in for EmojiCompatInitializer.BackgroundDefaultLoader; compile-only. */
package L1;

import android.content.Context;

public final class C0_2 {
    public final Context d;

    public C0_2(Context context) {
        this.d = context;
    }
}
