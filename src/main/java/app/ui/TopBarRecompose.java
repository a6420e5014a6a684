package app.ui;

import app.ui.components.AppBarComponents;

/** Restart of AppBarComponents.TopBar. */
public final class TopBarRecompose implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int changed;
    public final int kind;

    public TopBarRecompose(String title, kotlin.jvm.functions.Function0 onBack, int changed, int kind) {
        this.title = title;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        AppBarComponents.TopBar(title, onBack, (androidx.compose.runtime.Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
