/*
 * Immutable description of one version: numeric code, display name, pre-release flag, a
 * preformatted size string and release notes, all set by the constructor.
 */
package app.ui;

public final class VersionInfo {
   public final int versionCode;
   public final String versionName;
   public final boolean preRelease;
   public final String sizeText;
   public final String notes;

   public VersionInfo(int versionCode, String versionName, boolean preRelease, String sizeText, String notes) {
      this.versionCode = versionCode;
      this.versionName = versionName;
      this.preRelease = preRelease;
      this.sizeText = sizeText;
      this.notes = notes;
   }
}
