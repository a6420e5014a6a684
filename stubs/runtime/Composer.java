/* Stand-in for Jetpack Compose: the composer under another name; the core is app.runtime.UiComposer. */
package runtime;

public class Composer extends app.runtime.UiComposer {
    public Composer(s0.i0_2 view) {
        super(view);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean isSkipping() {
        return skipping();
    }

    public boolean getSkipping() {
        return super.skipping();
    }

    @Override
    public CompositionContext currentCompositionLocalMap() {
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
