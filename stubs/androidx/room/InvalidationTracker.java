/* Stand-in for androidx.room.InvalidationTracker; compile-only (its refresh is unreached). */
package androidx.room;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InvalidationTracker {
    public Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public androidx.sqlite.db.SupportSQLiteStatement cleanupStatement;
    public final androidx.arch.core.internal.SafeIterableMap observerMap = new androidx.arch.core.internal.SafeIterableMap();

    /** ensureInitialization */
    public boolean ensureInitialization() {
        return cleanupStatement != null;
    }

    /** the RoomDatabase parts the tracker uses */
    public abstract static class Database {
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

        public abstract Cursor query(androidx.sqlite.db.SimpleSQLiteQuery query);

        public abstract androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper();
    }
}
