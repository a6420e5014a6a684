/* Stand-in for FontRequestEmojiCompatConfig.FontRequestMetadataLoader; compile-only. */
package f1;

import java.util.concurrent.Executor;

public final class p_2 implements androidx.emoji2.text.EmojiCompat.MetadataRepoLoader {
    public final Object mLock = new Object();
    public Executor mExecutor;

    @Override
    public void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback) {
        callback.onFailed(new UnsupportedOperationException("no font provider"));
    }
}
