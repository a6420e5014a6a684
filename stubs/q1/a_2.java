/* Stand-in for SupportSQLiteOpenHelper.Configuration; compile-only. */
package q1;

public final class a_2 {
    public final String b;
    public final B.l_2 c;

    public a_2(String name, B.l_2 callback) {
        this.b = name;
        this.c = callback;
    }
}
