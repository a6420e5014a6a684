/* Stand-in for androidx.sqlite.db.SupportSQLiteDatabase; compile-only. */
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    boolean inTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();
}
