/* Stand-in for Jetpack Compose: the composer under another name; the core is app.runtime.UiComposer. */
package runtime;

public class Composer extends androidx.compose.runtime.Composer {
    public Composer(s0.i0_2 view) {
        super(view);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public boolean getSkipping() {
        return super.getSkipping();
    }

    @Override
    public CompositionContext getCurrentCompositionLocalMap() {
        return CompositionContext.LOCALS;
    }

    public CompositionContext currentLocalMap() {
        return CompositionContext.LOCALS;
    }

    public CompositionContext currentLocals() {
        return CompositionContext.LOCALS;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        return (ScopeUpdateScope) super.endRestartGroup();
    }
}
