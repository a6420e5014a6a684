/* Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; compile-only. */
package r1;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class f implements androidx.sqlite.db.SupportSQLiteOpenHelper {
    public f(Context context, String name, B.l_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        throw new UnsupportedOperationException();
    }
}
