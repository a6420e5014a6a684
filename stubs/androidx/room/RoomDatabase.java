/* Stand-in for androidx.room.RoomDatabase: the parts InvalidationTracker uses (query takes the
 * SimpleSQLiteQuery the tracker builds); compile-only. */
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class RoomDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public abstract Cursor query(SimpleSQLiteQuery query);

    public abstract SupportSQLiteOpenHelper getOpenHelper();
}
