package app.role;

import android.app.role.RoleManager;

/** Whether this app holds the browser role (API 29+). */
public abstract class DefaultBrowserChecker {
    public static boolean isDefaultBrowser(RoleManager rm) {
        return rm.isRoleHeld(RoleManager.ROLE_BROWSER);
    }
}
