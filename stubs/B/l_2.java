/* Stand-in for SupportSQLiteOpenHelper.Callback; compile-only. */
package B;

public class l_2 {
}
