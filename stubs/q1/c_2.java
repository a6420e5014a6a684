/* Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper; compile-only: m is getWritableDatabase. */
package q1;

public interface c_2 {
    r1.b_2 m();
}
