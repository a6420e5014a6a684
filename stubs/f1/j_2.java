/* Stand-in for EmojiCompat's loader callback that shuts its executor down; compile-only. */
package f1;

import java.util.concurrent.ThreadPoolExecutor;

public final class j_2 extends androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback {
    public final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public j_2(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable t) {
        try {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
