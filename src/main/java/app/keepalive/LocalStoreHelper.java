/*
 * SQLite helper for two local databases picked by type: type 1 opens the message store and any
 * other type the conversation store, both at schema version 2. The shared factory keeps at most
 * one helper per store for the current application context. onCreate builds the full version 2
 * schema, onUpgrade adds the version 2 column to older databases, and onOpen sets a busy timeout
 * on the message store.
 */
package app.keepalive;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.AppLog;

public final class LocalStoreHelper extends SQLiteOpenHelper {
  public final int storeType;
  public LocalStoreHelper(int type, Context context) {
    // Only the application context is kept, so holding a helper does not pin an activity.
    super(context.getApplicationContext(), (type == 1) ? "message_store.db" : "conversation_store.db", (SQLiteDatabase.CursorFactory) null, 2);
    this.storeType = type;
  }

  private static final LocalStoreHelper[] shared = new LocalStoreHelper[2];
  private static Context sharedContext;

  /** The app's one helper for the store, so each database keeps one open connection. */
  public static synchronized LocalStoreHelper shared(int type, Context context) {
    Context app = context.getApplicationContext();
    // When a different application context arrives, both cached helpers are dropped and rebuilt
    // lazily against it.
    if (app != sharedContext) {
      shared[0] = shared[1] = null;
      sharedContext = app;
    }
    // Only type 1 maps to slot 1; every other type uses slot 0.
    int i = type == 1 ? 1 : 0;
    if (shared[i] == null) shared[i] = new LocalStoreHelper(type, app);
    return shared[i];
  }

  @Override public final void onCreate(SQLiteDatabase db) {
    switch (storeType) {
      case 0:
        db.execSQL("CREATE TABLE conversations(sess TEXT PRIMARY KEY,conv_type TEXT,conv_id INTEGER,title TEXT,avatar TEXT,preview TEXT,last_msg_at INTEGER,unread INTEGER,last_delivery_id INTEGER,pinned INTEGER,mute INTEGER,hide_main INTEGER,avatar_frame TEXT DEFAULT '',updated_at INTEGER)");
        db.execSQL("CREATE INDEX idx_conv_time ON conversations(last_msg_at)");
        return;
      default:
        db.execSQL("CREATE TABLE messages(_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,body TEXT,src TEXT,icon TEXT,ts INTEGER,read INTEGER,st TEXT,dl INTEGER,link TEXT,mt INTEGER,av TEXT,sess TEXT,mention INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX idx_sess ON messages(sess)");
        db.execSQL("CREATE INDEX idx_dl ON messages(dl)");
        return;
    }
  }

  @Override public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
    switch (storeType) {
      case 0:
        // A database created at version 1 lacks avatar_frame; a failed ALTER is logged, not
        // rethrown, so the open still completes.
        if (oldV < 2) {
          try {
            db.execSQL("ALTER TABLE conversations ADD COLUMN avatar_frame TEXT DEFAULT ''");
          } catch (Throwable t) {
            AppLog.logFailure("conversation add avatar_frame failed: ", "KeepAlive", t);
          }
        }
        return;
      default:
        if (oldV < 2) {
          try {
            db.execSQL("ALTER TABLE messages ADD COLUMN mention INTEGER DEFAULT 0");
          } catch (Throwable t) {
            AppLog.logFailure("upgrade to v2 failed: ", "KeepAlive", t);
          }
        }
        return;
    }
  }

  @Override public void onOpen(SQLiteDatabase db) {
    switch (storeType) {
      case 1:
        super.onOpen(db);
        // Runs through rawQuery with the cursor closed at once; connections then wait up to 3000
        // ms on a locked database instead of failing immediately.
        Cursor c = db.rawQuery("PRAGMA busy_timeout=3000", null);
        if (c != null) c.close();
        return;
      default:
        super.onOpen(db);
        return;
    }
  }
}
