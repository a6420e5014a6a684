/*
 * Bundles three callbacks around one Context. As a SQLite open-helper factory, it builds a
 * FrameworkSQLiteOpenHelper for the configured name with both boolean flags set to true. As a
 * result callback, it broadcasts MSG_ADDED within this app's package when the count is positive.
 * As a decision listener, it merges an accepted apiCode into the stored push_config group rules
 * and then calls CounterStates.onDismiss.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.ui.CounterStates;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

// 新增消息广播、PUT 后补填 push-config 规则，以及使用无备份目录的数据库打开工厂
public final class PushConfigSync implements ResultCallback, DecisionListener, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public PushConfigSync(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        String name = configuration.name;
        // A null or empty database name throws IllegalArgumentException before FrameworkSQLiteOpenHelper is created.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }

    @Override
    public void onResult(String action, int count) {
        if (count > 0) {
            Intent msgAdded = new Intent("com.example.cg8.MSG_ADDED");
            Context ctx = this.context;
            ctx.sendBroadcast(msgAdded.setPackage(ctx.getPackageName()));
        }
    }

    @Override
    public void onDecision(boolean ok, int version, String apiCode, String msg, boolean superAgent, boolean allGroups, boolean muted, int errCode) {
        // A failed decision or a null apiCode does nothing, including no onDismiss call.
        if (ok) {
            if (apiCode == null) {
                return;
            }
            Context ctx = this.context.getApplicationContext();
            // Rules are stored only for a uid above zero; onDismiss still runs when the uid is 0
            // or less.
            if (PushPrefs.getUid(ctx) > 0) {
                SharedPreferences pcp = ctx.getSharedPreferences("push_config", 0);
                // mergeGroupRules receives null when no rules have been stored yet.
                String merged = PrefsStore.mergeGroupRules(pcp.getString("rules_json", null), apiCode);
                SharedPreferences.Editor put = pcp.edit().putString("rules_json", merged).putLong("updated_at", System.currentTimeMillis());
                // A version of 0 or less keeps the stored version while rules_json and updated_at
                // are still rewritten. For example, version 0 updates two keys and version 7
                // updates three.
                if (version > 0) {
                    put.putInt("version", version);
                }
                put.apply();
                Log.i("KeepAlive", "push-config refilled after PUT: version=" + version);
            }
            CounterStates.onDismiss();
        }
    }
}
