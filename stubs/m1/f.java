/* Stand-in for androidx.room.InvalidationTracker; compile-only (its refresh is unreached). */
package m1;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class f {
    public Database a;
    public final AtomicBoolean e = new AtomicBoolean();
    public r1.h_2 g;
    public final i.f i = new i.f();

    /** ensureInitialization */
    public boolean a() {
        return g != null;
    }

    /** the RoomDatabase parts the tracker uses */
    public abstract static class Database {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public abstract Cursor m(f1.o_2 query);

        public abstract q1.c_2 h();
    }
}
