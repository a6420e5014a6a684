/* Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; compile-only. */
package androidx.sqlite.db.framework;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Throws, where the library's helper opens or creates the database.
        throw new UnsupportedOperationException();
    }
}
