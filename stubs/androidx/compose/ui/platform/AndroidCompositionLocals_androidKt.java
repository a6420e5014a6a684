/* Stand-in for Jetpack Compose: AndroidCompositionLocals; a = LocalConfiguration, b = LocalContext (the view's). */
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final androidx.compose.runtime.CompositionLocal LocalConfiguration = new androidx.compose.runtime.CompositionLocal(androidx.compose.runtime.CompositionLocal.CONFIGURATION);
    public static final androidx.compose.runtime.CompositionLocal LocalContext = new androidx.compose.runtime.CompositionLocal(androidx.compose.runtime.CompositionLocal.CONTEXT);
}
