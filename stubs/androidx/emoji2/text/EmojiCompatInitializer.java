/* Stand-in for androidx.emoji2.text.EmojiCompatInitializer: its BackgroundDefaultLoader and the
 * loader callback that loader wraps around the caller's; compile-only. */
package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public class EmojiCompatInitializer {
    public static final class BackgroundDefaultLoader {
        public Context mContext;

        /**
         * The callback doLoad hands the metadata loader (an anonymous class there, named here): passes
         * the outcome on to the caller's callback, then shuts the loading executor down.
         */
        public static final class ShutdownLoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
            public final EmojiCompat.MetadataRepoLoaderCallback callback;
            public final ThreadPoolExecutor executor;

            public ShutdownLoaderCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
                this.callback = callback;
                this.executor = executor;
            }

            @Override
            public void onFailed(Throwable throwable) {
                try {
                    callback.onFailed(throwable);
                } finally {
                    executor.shutdown();
                }
            }
        }
    }
}
