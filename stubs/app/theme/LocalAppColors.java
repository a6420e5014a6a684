/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package app.theme;

public final class LocalAppColors {
    public static final app.runtime.LocalKey local = new app.runtime.LocalKey(new AppColors());
}
