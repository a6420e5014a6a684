/* Stand-in for androidx.sqlite.db.SupportSQLiteStatement; compile-only. */
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    int executeUpdateDelete();
}
