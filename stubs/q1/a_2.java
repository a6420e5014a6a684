/* Stand-in for SupportSQLiteOpenHelper.Configuration; compile-only. */
package q1;

public final class a_2 {
    public String name;
    public androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;
}
