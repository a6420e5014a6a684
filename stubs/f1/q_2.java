/* Stand-in for FontRequestEmojiCompatConfig; compile-only. */
package f1;

public final class q_2 {
    public g_2 a;
}
