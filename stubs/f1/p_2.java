/* Stand-in for FontRequestEmojiCompatConfig.FontRequestMetadataLoader; compile-only. */
package f1;

import java.util.concurrent.Executor;

public final class p_2 implements g_2 {
    public final Object g = new Object();
    public Executor i;

    @Override
    public void b(a.a_2 callback) {
        callback.S(new UnsupportedOperationException("no font provider"));
    }
}
