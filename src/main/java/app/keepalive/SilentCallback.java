/*
 * LoginCallback that ignores ok; its only effect is reading SyncStore.retryDelays, which
 * initializes SyncStore's static state on first use.
 */
package app.keepalive;

// 不处理结果的回调
public final class SilentCallback implements LoginCallback {
    @Override
    public final void onResult(boolean ok) {
        long[] delays = SyncStore.retryDelays;
    }
}
