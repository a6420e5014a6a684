/* Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper with its Configuration, Factory and Callback; compile-only. */
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();

    final class Configuration {
        public String name;
        public Callback callback;
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    abstract class Callback {
    }
}
