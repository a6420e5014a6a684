/* Stand-in for Jetpack Compose: the composer under another name; the core is app.runtime.UiComposer. */
package runtime;


import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
public class Composer extends androidx.compose.runtime.Composer {
    public Composer(s0.i0_2 view) {
        super(view);
    }

    public boolean changed(int value) {
        return changed(value);
    }

    public boolean getSkipping() {
        return getSkipping();
    }

    public boolean getSkipping() {
        return super.getSkipping();
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.Empty;
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.Empty;
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.Empty;
    }

    @Override
    public RecomposeScopeImpl endRestartGroup() {
        return (RecomposeScopeImpl) super.endRestartGroup();
    }
}
