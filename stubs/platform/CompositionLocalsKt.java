/* Stand-in for Jetpack Compose: LocalContext, under the name the code uses. */
package platform;

public final class CompositionLocalsKt {
    public static final androidx.compose.runtime.CompositionLocal LocalContext = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext;
}
