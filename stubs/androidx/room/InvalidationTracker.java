/* Stand-in for androidx.room.InvalidationTracker and its ObserverWrapper; compile-only (its refresh is unreached). */
package androidx.room;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationTracker {
    public RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public androidx.sqlite.db.SupportSQLiteStatement cleanupStatement;
    public final androidx.arch.core.internal.SafeIterableMap observerMap = new androidx.arch.core.internal.SafeIterableMap();

    public boolean ensureInitialization() {
        return cleanupStatement != null;
    }

    public static class ObserverWrapper {
        public void notifyByTableInvalidStatus(Set invalidatedTablesIds) {
        }
    }
}
