package app.ui;

import app.ui.components.AppBarComponents;

/** Restart of AppBarComponents.TopBar. */
public final class ClickHandlerLambda implements h2.e_2 {
    public final String title;
    public final app.functions.Action onBack;
    public final int changed;
    public final int kind;

    public ClickHandlerLambda(String title, app.functions.Action onBack, int changed, int kind) {
        this.title = title;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object l(Object composer, Object changedArg) {
        AppBarComponents.TopBar(title, onBack, (app.runtime.UiComposer) composer, changed | 1);
        return V1.n_2.a;
    }
}
