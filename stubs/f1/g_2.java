/* Stand-in for EmojiCompat.MetadataRepoLoader; compile-only. */
package f1;

public interface g_2 {
    void load(a.a_2 callback);
}
