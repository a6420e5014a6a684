package app.keepalive;

import org.json.JSONObject;

/**
 * The server's update and gate verdict. status (also read as action): up_to_date, update,
 * hot_update, force_update, blocked or maintenance. checksum is the package URL, retryCount its
 * version code, downloadUrl the release notes shown in the update prompt.
 */
public final class UpdateStatus {
    public boolean ok;
    public String status;
    public String action;
    public boolean autoUpdate;
    public boolean forced;
    public boolean belowMinVersion;
    public int minVerCode;
    public boolean installed;
    public String checksum;
    public String downloadUrl;
    public String updateContent;
    public String maintenanceTitle;
    public String maintenanceContent;
    public int retryCount;
    public String version;

    /** Reads the verdict from the data object of the check's answer. */
    public static UpdateStatus fromJson(JSONObject d) {
        UpdateStatus s = new UpdateStatus();
        s.ok = true;
        s.status = s.action = d.optString("status", "up_to_date");
        s.autoUpdate = d.optBoolean("has_update", false);
        s.forced = d.optBoolean("forced", false);
        s.belowMinVersion = d.optBoolean("below_min_version", false);
        s.minVerCode = d.optInt("min_version_code", 0);
        s.retryCount = d.optInt("version_code", 0);
        s.installed = d.optInt("current_version_code", 0) >= s.retryCount;
        s.version = d.optString("version_name", "");
        s.checksum = d.optString("download_url", "");
        s.updateContent = s.downloadUrl = d.optString("update_content", "");
        s.maintenanceTitle = d.optString("maintenance_title", "");
        s.maintenanceContent = d.optString("maintenance_content", "");
        return s;
    }
}
