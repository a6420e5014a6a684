/* Stand-in for EmojiCompat.MetadataRepoLoader; compile-only. */
package f1;

public interface g_2 {
    void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback);
}
