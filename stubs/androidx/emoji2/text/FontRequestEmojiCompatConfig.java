/* Stand-in for FontRequestEmojiCompatConfig; compile-only. */
package androidx.emoji2.text;


import f1.g_2;
public final class FontRequestEmojiCompatConfig {
    public g_2 mMetadataLoader;
}
