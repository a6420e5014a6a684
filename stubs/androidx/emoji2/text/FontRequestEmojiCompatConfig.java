/* Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig and its FontRequestMetadataLoader
 * (there is no font provider here); compile-only. */
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public final class FontRequestEmojiCompatConfig {
    public EmojiCompat.MetadataRepoLoader mMetadataLoader;

    public static final class FontRequestMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        public final Object mLock = new Object();
        public Executor mExecutor;

        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            // Fails at once, where the library's loader fetches the font from a provider.
            loaderCallback.onFailed(new UnsupportedOperationException("no font provider"));
        }
    }
}
