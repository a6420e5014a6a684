/* Stand-in for androidx.emoji2.text.EmojiCompat: only its metadata loader and the loader's callback; compile-only. */
package androidx.emoji2.text;

public class EmojiCompat {
    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback loaderCallback);
    }

    /** (onLoaded is never reached here) */
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onFailed(Throwable throwable);
    }
}
