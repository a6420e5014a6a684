/*
 * Applies the result of a conversation-preference fetch, and when the cloud list is empty either
 * clears local rules or uploads them. The callback supplies the context, a tag used in logs and
 * the bearer token. A remote result is applied only when its version differs from the stored one
 * and no dirty entries are pending; a failed fetch does nothing except start a silent re-login on
 * 401. Sync state (version, remote_keys, conv_pref_migrated) lives in conv_pref_sync_v1, and
 * per-conversation rules live in session_mute_prefs, which is written under the SessionPrefs class
 * lock.
 */
package app.keepalive;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.CounterStates;

public final class ConvPrefSyncTask implements Runnable {
    public final ConvPrefCallback callback;
    public final boolean fromRemote;
    public final int httpStatus;
    public final JSONArray items;
    public final long remoteVersion;
    public final boolean allowMigration;
    public ConvPrefSyncTask(ConvPrefCallback callback,boolean fromRemote,int  httpStatus,JSONArray items,long remoteVersion,boolean allowMigration) {
        this.callback = callback;
        this.fromRemote = fromRemote;
        this.httpStatus = httpStatus;
        this.items = items;
        this.remoteVersion = remoteVersion;
        this.allowMigration = allowMigration;
    }

    @Override
    public final void run() {
        ConvPrefCallback callback = this.callback;
        boolean fromRemote = this.fromRemote;
        int httpStatus = this.httpStatus;
        final JSONArray items = this.items;
        long remoteVersion = this.remoteVersion;
        boolean allowMigration = this.allowMigration;
        final Context context = callback.context;
        final String tag = callback.reason, token = (String) callback.data;
        // The fetching flag is cleared first so it is reset on every path, including the early
        // returns below.
        SyncStore.fetching = false;
        if (fromRemote) {
            // -1 is the default when no version was ever stored, so the first remote result
            // differs unless its version is also -1.
            long local = context.getApplicationContext().getSharedPreferences
            ("conv_pref_sync_v1", 0).getLong("version", -1L);
            if (remoteVersion == local) {
                Log.i("KeepAlive",
                        "conv-pref GET unchanged version=" + remoteVersion + " (" + tag + ")");
            } else if (SyncStore.loadDirtyMap(context).length() > 0) {
                Log.i("KeepAlive",
                        "conv-pref GET deferred: local dirty pending (" + tag + ")");
            } else {
                JSONArray prevRemoteKeys;
                // These are the keys written by the last applied fetch; a missing or unparseable
                // value counts as none.
                try { prevRemoteKeys = new JSONArray(context.getApplicationContext().getSharedPreferences
                        ("conv_pref_sync_v1", 0).getString("remote_keys", "[]")); }
                catch (Throwable ignored) { prevRemoteKeys = new JSONArray(); }
                int applied = 0;
                java.util.ArrayList<String> cloudKeys = new java.util.ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) continue;
                    String rawType = item.optString("conv_type", "");
                    long convId = item.optLong("conv_id", 0);
                    String convType = AuthHeaders.normalizeTargetType(rawType);
                    // If the normalized type is empty or conv_id is not positive, the key stays
                    // empty and the item is skipped. Otherwise the key combines the type's session
                    // label and the id.
                    String convKey = (!convType.isEmpty() && convId > 0)
                            ? ("cg8://chat/" + AuthHeaders.sessionTypeLabel(convType) + "/" + convId) : "";
                    if (convKey.isEmpty()) continue;
                    cloudKeys.add(convKey);
                    // Missing flags default to strong and normal on, heads-up off and display mode
                    // 0.
                    boolean strong = item.optInt("strong_on", 1) != 0;
                    boolean normal = item.optInt("normal_on", 1) != 0;
                    int mode = item.optInt("display_mode", 0);
                    boolean headsUp = item.optInt("heads_up", 0) != 0;
                    synchronized (SessionPrefs.class) {
                        if (!convKey.isEmpty()) {
                            // Only modes 1 and 2 are known; anything else falls back to 0.
                            if (mode != 1 && mode != 2) mode = 0;
                            // All four prefs go in one editor, so a conversation's rule is stored
                            // as a single unit.
                            context.getApplicationContext().getSharedPreferences("session_mute_prefs", 0).edit()
                                    .putBoolean(SessionPrefs.prefKey(convKey, "#strong"), strong)
                                    .putBoolean(SessionPrefs.prefKey(convKey, "#normal"), normal)
                                    .putInt(SessionPrefs.prefKey(convKey, "#mode"), mode)
                                    .putBoolean(SessionPrefs.prefKey(convKey, "#heads_up"), headsUp)
                                    .apply();
                        }
                    }
                    applied++;
                }
                // Conversations present last time but absent now lose their four prefs; for
                // example, previous keys [A, B] and cloud keys [A] remove only B's entries.
                for (int i = 0; i < prevRemoteKeys.length(); i++) {
                    String convKey = prevRemoteKeys.optString(i, "");
                    if (!convKey.isEmpty() && !cloudKeys.contains(convKey)) {
                        synchronized (SessionPrefs.class) {
                            if (!convKey.isEmpty()) {
                                context.getApplicationContext().getSharedPreferences("session_mute_prefs", 0).edit()
                                        .remove(SessionPrefs.prefKey(convKey, "#strong"))
                                        .remove(SessionPrefs.prefKey(convKey, "#normal"))
                                        .remove(SessionPrefs.prefKey(convKey, "#mode"))
                                        .remove(SessionPrefs.prefKey(convKey, "#heads_up"))
                                        .apply();
                            }
                        }
                    }
                }
                try {
                    JSONArray remoteKeys = new JSONArray();
                    for (String k : cloudKeys) remoteKeys.put(k);
                    // remote_keys is saved before version, and a failure here is ignored while
                    // version is still advanced.
                    context.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                            .edit().putString("remote_keys", remoteKeys.toString()).apply();
                } catch (Throwable ignored) {}
                context.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                        .edit().putLong("version", remoteVersion).apply();
                Log.i("KeepAlive", "会话颗粒已恢复 " + applied + " 条 (version="
                        + remoteVersion + ", " + tag + ")");
                CounterStates.onDismiss(); CounterStates.onClick();
            }
        } else {
            // A failed fetch changes no local rules: only a 401 drops the token and starts a
            // silent login tagged conv-pref-get, and other statuses just return.
            if (httpStatus == 401) {
                SilentLogin.invalidateToken(context);
                SilentLogin.ensureLogin2(context, "conv-pref-get", new SilentCallback());
            }
            return;
        }

        // This is reached after unchanged, deferred and applied results alike, so an empty cloud
        // list is handled even when the version did not change.
        if (items.length() > 0) return;
        // Cloud is empty: either clear local rules or upload them once as a migration.
        if (allowMigration) {
            context.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                    .edit().putBoolean("conv_pref_migrated", true).apply();
            if (SyncStore.loadDirtyMap(context).length() == 0) {
                SessionPrefs.clearSyncable(context);
                Log.i("KeepAlive",
                        "conv-pref cloud empty & ever_written=true: local syncable rules cleared, migration disabled ("
                        + tag + ")");
            }
        } else if (!context.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0).getBoolean("conv_pref_migrated", false)) {
            // Without allowMigration, a one-time upload of local rules runs for as long as
            // conv_pref_migrated is still false.
            java.util.ArrayList<String> keys;
            synchronized (SessionPrefs.class) {
                // Each conversation has several pref entries, so the LinkedHashSet collapses them
                // to one key per conversation in first-seen order and keeps only keys that parse
                // as a conversation.
                java.util.LinkedHashSet<String> set = new java.util.LinkedHashSet<>();
                for (String k : context.getApplicationContext().getSharedPreferences
                        ("session_mute_prefs", 0).getAll().keySet()) {
                    String convKey = SessionPrefs.convKeyOf(k);
                    if (!convKey.isEmpty() && SyncStore.parseConvKey(convKey) != null) set.add(convKey);
                }
                keys = new java.util.ArrayList<String>(set);
            }
            // With no local rules there is nothing to migrate, so the flag is set and the upload
            // is skipped.
            if (keys.isEmpty()) {
                context.getApplicationContext().getSharedPreferences
                ("conv_pref_sync_v1", 0).edit().putBoolean("conv_pref_migrated", true).apply();
                return;
            }
            JSONArray batch = new JSONArray();
            // Only the first 500 keys are considered, so the batch holds at most 500 items, and
            // fewer if some fail to build.
            for (int i = 0; i < keys.size() && i < 500; i++) {
                ConvTarget t = SyncStore.parseConvKey(keys.get(i));
                if (t == null) continue;
                try {
                    JSONObject item = new JSONObject();
                    item.put("conv_type", t.convType).put("conv_id", t.convId);
                    item.put("strong_on", SessionPrefs.isStrongOn(context, keys.get(i)) ? 1 : 0);
                    item.put("normal_on", SessionPrefs.isNormalOn(context, keys.get(i)) ? 1 : 0);
                    item.put("display_mode", SessionPrefs.getDisplayMode(context, keys.get(i)));
                    item.put("heads_up", SessionPrefs.isHeadsUp(context, keys.get(i)) ? 1 : 0);
                    batch.put(item);
                } catch (Throwable ignored) {}
            }
            // If every item failed to build, the flag is set in the same way as when no keys
            // exist.
            if (batch.length() == 0) {
                context.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                        .edit().putBoolean("conv_pref_migrated", true).apply();
                return;
            }
            // token (the callback's data) is passed on as the bearer token for the POST.
            ConvPrefCallback cb = new ConvPrefCallback(context, batch, tag);
            JSONObject body = new JSONObject();
            try { body.put("scope", "account").put("items", batch); } catch (Throwable ignored) {}
            // The POST runs on its own thread because ConvPrefPostTask does blocking network I/O,
            // and conv_pref_migrated is not set on this path.
            new Thread(new ConvPrefPostTask("https://push.example/push/app/conv-pref/batch", token, context, body, cb),
                    "conv-pref-post").start();
        }
    }
}
