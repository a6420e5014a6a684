/* Stand-in for Jetpack Compose: the sp unit, under the name the code uses. */
package app.sizes;

public final class SpUnits {
    public static long intToPacked(int value) {
        return res.ComposeResources.sp(value);
    }
}
