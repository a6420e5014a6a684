/* Stand-in for androidx.sqlite.db.SimpleSQLiteQuery; compile-only. */
package androidx.sqlite.db;

public final class SimpleSQLiteQuery {
    public SimpleSQLiteQuery(String sql) {
    }
}
