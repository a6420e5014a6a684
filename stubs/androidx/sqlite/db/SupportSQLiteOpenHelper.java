/* Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper; compile-only: m is getWritableDatabase. */
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase();
}
