/* Stand-in for SupportSQLiteOpenHelper.Configuration; compile-only. */
package q1;

public final class a_2 {
    public String name;
    public B.l_2 callback;
}
