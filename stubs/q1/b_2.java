/* Stand-in for SupportSQLiteOpenHelper.Factory; compile-only. */
package q1;


import androidx.sqlite.db.SupportSQLiteOpenHelper;
public interface b_2 {
    SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration);
}
