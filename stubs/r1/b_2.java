/* Stand-in for androidx.sqlite.db.SupportSQLiteDatabase; compile-only. */
package r1;

public interface b_2 {
    boolean k();

    void b();

    void q();

    void e();
}
