/* Stand-in for androidx.sqlite.db.SupportSQLiteStatement; compile-only. */
package r1;

public interface h_2 {
    int a();
}
