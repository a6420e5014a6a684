/* Stand-in for androidx.work.impl.Processor; compile-only (the code that uses it is unreached). */
package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashMap;

public final class Processor {
    public static final String TAG = "WM-Processor";
    public final Object mLock = new Object();
    public final ArrayList mOuterListeners = new ArrayList();
    private final HashMap<String, Object> mEnqueuedWorkMap = new HashMap<>();

    public Object getWorkerWrapperUnsafe(String id) {
        return mEnqueuedWorkMap.get(id);
    }

    public void cleanUpWorkerUnsafe(String id) {
        mEnqueuedWorkMap.remove(id);
    }
}
