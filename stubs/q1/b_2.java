/* Stand-in for SupportSQLiteOpenHelper.Factory; compile-only. */
package q1;

public interface b_2 {
    c_2 d(a_2 configuration);
}
