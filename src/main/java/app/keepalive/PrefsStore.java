/*
 * Static helpers over shared preferences, plus small avatar utilities. The push-config cache in
 * "push_config" is saved per uid, with a version rollback guard, group-rule merging and an overlay
 * of pending local edits. loadPushConfig returns cached data only for the uid it was saved under.
 * Conversation sync markers live in "conversation_init_v1".
 */
package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import common.ConfigHolder;

public abstract class PrefsStore {
  /**
   * Six colour ints used for avatar backgrounds; colorFor takes % 6, so that divisor must match
   * this length.
   */
  public static final int[] colors = new int[] {
    -10782098, -8754597, -10785926, -7706017, -9540982, -9733541
  };

  /**
   * Clearing the flag makes loadPushConfig ignore pending values, and putString with null removes
   * both pending keys.
   */
  public static void clearPending(Context context) {
    context.getApplicationContext().getSharedPreferences("push_config", 0).edit().putBoolean("pending_dirty", false).putString("pending_rules", null).putString("pending_devices", null).apply();
  }

  public static int colorFor(String name) {
    if (name == null || name.isEmpty()) return colors[0];
    // Masking the sign bit keeps the index non-negative for any hashCode, including
    // Integer.MIN_VALUE.
    return colors[(name.hashCode() & 0x7FFFFFFF) % 6];
  }

  public static ConfigHolder loadPushConfig(Context context) {
    Context app = context.getApplicationContext();
    SharedPreferences prefs = app.getSharedPreferences("push_config", 0);
    long uid = PushPrefs.getUid(app);
    long cachedUid = prefs.getLong("uid", 0L);
    // With no uid, or a cache written for another uid, an empty config marked false is returned
    // instead of stale rules.
    if (uid <= 0 || cachedUid != uid) {
      return new ConfigHolder(1, null, null, false);
    }
    String rules = prefs.getString("rules_json", null);
    String devices = prefs.getString("devices_json", null);
    boolean pendingDirty = prefs.getBoolean("pending_dirty", false);
    // While pending_dirty is set, local edits override the cached server copies, and each field
    // falls back on its own when its pending value is missing.
    if (pendingDirty) {
      String pendingRules = prefs.getString("pending_rules", null);
      if (pendingRules != null) rules = pendingRules;
      String pendingDevices = prefs.getString("pending_devices", null);
      if (pendingDevices != null) devices = pendingDevices;
    }
    int version = prefs.getInt("version", 0);
    boolean enabled = prefs.getBoolean("enabled", true);
    boolean active = prefs.getBoolean("active", true);
    boolean exists = prefs.getBoolean("exists", false);
    long updatedAt = prefs.getLong("updated_at", 0L);
    return new ConfigHolder(1, rules, devices, true);
  }

  public static String avatarInitial(String name) {
    if (name == null) return "?";
    name = name.trim();
    if (name.isEmpty()) return "?";
    // Walks by code point so surrogate pairs are not split; for example, "  (bob" is trimmed, "("
    // is skipped, and "B" is returned.
    for (int i = 0; i < name.length(); ) {
      int cp = name.codePointAt(i);
      if (Character.isLetterOrDigit(cp) || Character.isIdeographic(cp)) {
        return new String(Character.toChars(cp)).toUpperCase();
      }
      i += Character.charCount(cp);
    }
    // If no letter, digit or ideograph is found, the first code point is returned unchanged; for
    // example, "#!" gives "#".
    int firstCp = name.codePointAt(0);
    return new String(Character.toChars(firstCp));
  }

  public static void markSyncDone(Context context, long listVersion) {
    conversationPrefs(context).edit().putBoolean("initial_sync_done", true).putLong("list_version", listVersion).putLong("last_refresh_at", System.currentTimeMillis()).apply();
  }

  // Carries the old group "normal" flag over when the new rules do not set it.
  public static String mergeGroupRules(String oldRulesJson, String newRulesJson) {
    // Example: old {"group":{"normal":false}} with new {"group":{}} gives
    // {"group":{"normal":false}}. If the new rules already set group.normal, the old ones lack it,
    // or either string is invalid JSON, newRulesJson is returned as is.
    if (newRulesJson == null) return oldRulesJson;
    try {
      JSONObject newRules = new JSONObject(newRulesJson);
      JSONObject newGroup = newRules.optJSONObject("group");
      boolean hasNormal = newGroup != null && newGroup.has("normal");
      if (!hasNormal) {
        JSONObject oldGroup;
        if (oldRulesJson == null) {
          oldGroup = null;
        } else {
          JSONObject oldRules = new JSONObject(oldRulesJson);
          oldGroup = oldRules.optJSONObject("group");
        }
        boolean oldHasNormal = oldGroup != null && oldGroup.has("normal");
        if (oldHasNormal) {
          if (newGroup == null) {
            newGroup = new JSONObject();
            newRules.put("group", newGroup);
          }
          newGroup.put("normal", oldGroup.optBoolean("normal", true));
          return newRules.toString();
        }
      }
    } catch (Throwable t) {
      // ignore
    }
    return newRulesJson;
  }

  public static boolean hasPendingChanges(Context context) {
    return context.getApplicationContext().getSharedPreferences("push_config", 0).getBoolean("pending_dirty", false);
  }

  public static String pendingRules(Context context) {
    if (!hasPendingChanges(context)) return null;
    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("push_config", 0);
    return prefs.getString("pending_rules", null);
  }

  public static SharedPreferences switchPrefs(Context context) {
    return context.getApplicationContext().getSharedPreferences("cg8_switch", 0);
  }

  public static void savePushConfig(Context context, int version, String rulesJson, String devicesJson, boolean enabled, boolean active, boolean exists) {
    Context app = context.getApplicationContext();
    long uid = PushPrefs.getUid(app);
    if (uid <= 0) {
      Log.i("KeepAlive", "push-config save skipped: no uid");
      return;
    }
    SharedPreferences prefs = app.getSharedPreferences("push_config", 0);
    int oldVersion = prefs.getInt("version", 0);
    boolean hasIncomingVersion = version > 0;
    // For the same uid, a positive response version below the stored one is dropped whole (local
    // 7, response 5 is skipped). A version of 0 or less keeps the stored number.
    if (hasIncomingVersion && prefs.getLong("uid", 0L) == uid && oldVersion > version) {
      Log.i("KeepAlive", "push-config save skipped (rollback guard): local=" + oldVersion + " > resp=" + version);
      return;
    }
    SharedPreferences.Editor edit = prefs.edit()
      .putLong("uid", uid)
      .putInt("version", hasIncomingVersion ? version : oldVersion)
      .putString("devices_json", devicesJson)
      .putBoolean("enabled", enabled)
      .putBoolean("active", active)
      .putBoolean("exists", exists)
      .putLong("updated_at", System.currentTimeMillis());
    // True when the stored config has a version and a confirmation was stored less than 120 s ago.
    boolean recentConfirm = oldVersion > 0
      && prefs.getLong("confirmed_at", 0L) > 0L
      && (System.currentTimeMillis() - prefs.getLong("confirmed_at", 0L)) < 120_000L;
    // Within that window an unversioned response updates devices and flags but keeps the local
    // rules_json.
    if (!hasIncomingVersion && oldVersion > 0 && recentConfirm) {
      Log.i("KeepAlive", "push-config keep local rules (confirm window)");
    } else {
      String oldRulesJson = prefs.getString("rules_json", null);
      edit.putString("rules_json", mergeGroupRules(oldRulesJson, rulesJson));
    }
    edit.apply();
    Log.i("KeepAlive", "push-config cached: version=" + version + " enabled=" + enabled + " active=" + active + " exists=" + exists);
  }

  public static void saveListVersion(Context context, long listVersion) {
    // Non-positive versions are ignored, so a missing value never overwrites a stored one.
    if (listVersion <= 0) return;
    conversationPrefs(context).edit().putLong("list_version", listVersion).putLong("last_refresh_at", System.currentTimeMillis()).apply();
  }

  public static SharedPreferences conversationPrefs(Context context) {
    return context.getApplicationContext().getSharedPreferences("conversation_init_v1", 0);
  }
}
