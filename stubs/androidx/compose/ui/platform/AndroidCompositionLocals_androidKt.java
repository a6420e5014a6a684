/* Stand-in for Jetpack Compose: AndroidCompositionLocals_androidKt, LocalConfiguration and LocalContext (they give the view's). */
package androidx.compose.ui.platform;

import androidx.compose.runtime.CompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    public static final CompositionLocal LocalConfiguration = new CompositionLocal(CompositionLocal.CONFIGURATION);
    public static final CompositionLocal LocalContext = new CompositionLocal(CompositionLocal.CONTEXT);
}
