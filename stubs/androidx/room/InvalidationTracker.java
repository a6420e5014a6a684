/* Stand-in for androidx.room.InvalidationTracker and its ObserverWrapper; compile-only (its refresh is unreached). */
package androidx.room;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvalidationTracker {
    public RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public SupportSQLiteStatement cleanupStatement;
    public final SafeIterableMap observerMap = new SafeIterableMap();

    public boolean ensureInitialization() {
        // Checks only cleanupStatement; the library's version also requires an open database.
        return cleanupStatement != null;
    }

    public static class ObserverWrapper {
        public void notifyByTableInvalidStatus(Set invalidatedTablesIds) {
        }
    }
}
