/* Stand-in for androidx.lifecycle.LiveData's fields; compile-only (its setter is unreached). */
package androidx.lifecycle;


import androidx.arch.core.internal.SafeIterableMap;
/**
 * Fields only, without the library's observe and setValue.
 */
public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public SafeIterableMap mObservers = new SafeIterableMap();
    public volatile Object mData = NOT_SET;
    public volatile Object mPendingData = NOT_SET;
    public boolean mDispatchingValue;
    public boolean mDispatchInvalidated;
}
