/* Stand-in for FontRequestEmojiCompatConfig; compile-only. */
package f1;

public final class q_2 {
    public final g_2 a;

    public q_2(g_2 loader) {
        this.a = loader;
    }
}
