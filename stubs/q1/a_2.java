/* Stand-in for SupportSQLiteOpenHelper.Configuration; compile-only. */
package q1;

public final class a_2 {
    public String b;
    public B.l_2 c;
}
