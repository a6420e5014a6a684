/* Stand-in for androidx.sqlite.db.SimpleSQLiteQuery; compile-only. */
package f1;

public final class o_2 {
    public o_2(String sql) {
    }
}
