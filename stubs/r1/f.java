/* Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; compile-only. */
package r1;

import android.content.Context;

public final class f implements q1.c_2 {
    public f(Context context, String name, B.l_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }

    @Override
    public b_2 m() {
        throw new UnsupportedOperationException();
    }
}
