/* Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; compile-only. */
package androidx.sqlite.db.framework;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FrameworkSQLiteOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {
    public FrameworkSQLiteOpenHelper(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        throw new UnsupportedOperationException();
    }
}
