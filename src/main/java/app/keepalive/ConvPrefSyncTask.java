package app.keepalive;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.CounterStates;

/**
 * Handles a conversation-preference GET result: applies a newer cloud snapshot to local session
 * prefs, or, when the cloud list is empty, clears local rules or uploads them once.
 */
public final class ConvPrefSyncTask implements Runnable {
    public final PushConfigCallback callback;
    public final boolean fromRemote;
    public final int httpStatus;
    public final JSONArray items;
    public final long remoteVersion;
    public final boolean allowMigration;
    public ConvPrefSyncTask(PushConfigCallback callback,boolean fromRemote,int  httpStatus,JSONArray items,long remoteVersion,boolean allowMigration) {
        this.callback = callback;
        this.fromRemote = fromRemote;
        this.httpStatus = httpStatus;
        this.items = items;
        this.remoteVersion = remoteVersion;
        this.allowMigration = allowMigration;
    }

    @Override
    public final void run() {
        PushConfigCallback s = this.callback;
        boolean fromRemote = this.fromRemote;
        int httpStatus = this.httpStatus;
        final JSONArray items = this.items;
        long remoteVersion = this.remoteVersion;
        boolean allowMigration = this.allowMigration;
        final Context g = s.context;
        final String tag = s.reason, hdr = (String) s.data;
        // Cleared first so another GET can start no matter which branch below returns.
        SyncStore.fetching = false;
        if (fromRemote) {
            // -1 means no version stored yet, so any first remote version other than -1 is
            // applied.
            long local = g.getApplicationContext().getSharedPreferences
            ("conv_pref_sync_v1", 0).getLong("version", -1L);
            if (remoteVersion == local) {
                Log.i("KeepAlive",
                        "conv-pref GET unchanged version=" + remoteVersion + " (" + tag + ")");
            } else if (SyncStore.loadDirtyMap(g).length() > 0) {
                Log.i("KeepAlive",
                        "conv-pref GET deferred: local dirty pending (" + tag + ")");
            } else {
                // Keys written by the previous snapshot; a corrupt stored value counts as empty,
                // so nothing is removed.
                JSONArray prevRemoteCv;
                try { prevRemoteCv = new JSONArray(g.getApplicationContext().getSharedPreferences
                        ("conv_pref_sync_v1", 0).getString("remote_keys", "[]")); }
                catch (Throwable ig) { prevRemoteCv = new JSONArray(); }
                int applied = 0;
                java.util.ArrayList<String> cloudKeys = new java.util.ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject it = items.optJSONObject(i);
                    if (it == null) continue;
                    String tt = it.optString("conv_type", "");
                    long tid = it.optLong("conv_id", 0);
                    String ntt = AuthHeaders.normalizeTargetType(tt);
                    String ck = (!ntt.isEmpty() && tid > 0)
                            ? ("cg8://chat/" + AuthHeaders.sessionTypeLabel(ntt) + "/" + tid) : "";
                    if (ck.isEmpty()) continue;
                    cloudKeys.add(ck);
                    // When fields are missing, strong and normal default to on, and display mode
                    // and heads-up to off.
                    boolean strong = it.optInt("strong_on", 1) != 0;
                    boolean normal = it.optInt("normal_on", 1) != 0;
                    int mode = it.optInt("display_mode", 0);
                    boolean headsUp = it.optInt("heads_up", 0) != 0;
                    // Held under the SessionPrefs class lock so these four writes do not
                    // interleave with other writers that take the same lock.
                    synchronized (SessionPrefs.class) {
                        if (!ck.isEmpty()) {
                            // Only modes 1 and 2 are known; anything else falls back to 0.
                            if (mode != 1 && mode != 2) mode = 0;
                            g.getApplicationContext().getSharedPreferences("session_mute_prefs", 0).edit()
                                    .putBoolean(SessionPrefs.prefKey(ck, "#strong"), strong)
                                    .putBoolean(SessionPrefs.prefKey(ck, "#normal"), normal)
                                    .putInt(SessionPrefs.prefKey(ck, "#mode"), mode)
                                    .putBoolean(SessionPrefs.prefKey(ck, "#heads_up"), headsUp)
                                    .apply();
                        }
                    }
                    applied++;
                }
                // Conversations in the previous snapshot but absent now lose their synced prefs;
                // keys never received from the cloud are left alone.
                for (int i = 0; i < prevRemoteCv.length(); i++) {
                    String ck = prevRemoteCv.optString(i, "");
                    if (!ck.isEmpty() && !cloudKeys.contains(ck)) {
                        synchronized (SessionPrefs.class) {
                            if (!ck.isEmpty()) {
                                g.getApplicationContext().getSharedPreferences("session_mute_prefs", 0).edit()
                                        .remove(SessionPrefs.prefKey(ck, "#strong"))
                                        .remove(SessionPrefs.prefKey(ck, "#normal"))
                                        .remove(SessionPrefs.prefKey(ck, "#mode"))
                                        .remove(SessionPrefs.prefKey(ck, "#heads_up"))
                                        .apply();
                            }
                        }
                    }
                }
                try {
                    JSONArray ra = new JSONArray();
                    for (String k : cloudKeys) ra.put(k);
                    g.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                            .edit().putString("remote_keys", ra.toString()).apply();
                } catch (Throwable ig) {}
                // The version is stored last, after the keys, so a later GET with the same version
                // is logged as unchanged and skipped.
                g.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                        .edit().putLong("version", remoteVersion).apply();
                Log.i("KeepAlive", "会话颗粒已恢复 " + applied + " 条 (version="
                        + remoteVersion + ", " + tag + ")");
                CounterStates.onDismiss(); CounterStates.onClick();
            }
        } else {
            // A 401 invalidates the token and starts a silent re-login; other failures just
            // return.
            if (httpStatus == 401) {
                SilentLogin.invalidateToken(g);
                SilentLogin.ensureLogin2(g, "conv-pref-get", new SilentCallback());
            }
            return;
        }

        // Reached after applied, unchanged or deferred responses; any non-empty cloud list stops
        // here.
        if (items.length() > 0) return;
        // Cloud is empty: either clear local rules or upload them once as a migration.
        if (allowMigration) {
            // The migrated flag is always set here; local syncable rules are cleared only when no
            // local edits are pending.
            g.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                    .edit().putBoolean("conv_pref_migrated", true).apply();
            if (SyncStore.loadDirtyMap(g).length() == 0) {
                SessionPrefs.clearSyncable(g);
                Log.i("KeepAlive",
                        "conv-pref cloud empty & ever_written=true: local syncable rules cleared, migration disabled ("
                        + tag + ")");
            }
        } else if (!g.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0).getBoolean("conv_pref_migrated", false)) {
            // The upload runs only while conv_pref_migrated is unset.
            java.util.ArrayList<String> keys;
            synchronized (SessionPrefs.class) {
                // The set merges the per-field keys of one conversation into a single conversation
                // key, keeping first-seen order; only keys that parse as a target are kept.
                java.util.LinkedHashSet<String> set = new java.util.LinkedHashSet<>();
                for (String k : g.getApplicationContext().getSharedPreferences
                        ("session_mute_prefs", 0).getAll().keySet()) {
                    String ck = SessionPrefs.convKeyOf(k);
                    if (!ck.isEmpty() && SyncStore.parseConvKey(ck) != null) set.add(ck);
                }
                keys = new java.util.ArrayList<String>(set);
            }
            // Nothing to upload still counts as migrated, so the scan is not repeated.
            if (keys.isEmpty()) {
                g.getApplicationContext().getSharedPreferences
                ("conv_pref_sync_v1", 0).edit().putBoolean("conv_pref_migrated", true).apply();
                return;
            }
            JSONArray batch = new JSONArray();
            // At most the first 500 conversation keys are sent in one batch.
            for (int i = 0; i < keys.size() && i < 500; i++) {
                ConvTarget t = SyncStore.parseConvKey(keys.get(i));
                if (t == null) continue;
                try {
                    JSONObject it = new JSONObject();
                    it.put("conv_type", t.convType).put("conv_id", t.convId);
                    it.put("strong_on", SessionPrefs.isStrongOn(g, keys.get(i)) ? 1 : 0);
                    it.put("normal_on", SessionPrefs.isNormalOn(g, keys.get(i)) ? 1 : 0);
                    it.put("display_mode", SessionPrefs.getDisplayMode(g, keys.get(i)));
                    it.put("heads_up", SessionPrefs.isHeadsUp(g, keys.get(i)) ? 1 : 0);
                    batch.put(it);
                } catch (Throwable ig) {}
            }
            // If no item could be built, mark migrated and skip the POST.
            if (batch.length() == 0) {
                g.getApplicationContext().getSharedPreferences("conv_pref_sync_v1", 0)
                        .edit().putBoolean("conv_pref_migrated", true).apply();
                return;
            }
            // hdr is passed on as the bearer token for the POST.
            PushConfigCallback cb = new PushConfigCallback(g, batch, tag);
            JSONObject body = new JSONObject();
            try { body.put("scope", "account").put("items", batch); } catch (Throwable ig) {}
            // The POST runs on its own named thread; its result comes back through cb on the main
            // looper.
            new Thread(new ConvPrefPostTask("https://push.example/push/app/conv-pref/batch", hdr, g, body, cb),
                    "conv-pref-post").start();
        }
    }
}
