package app.ui.components;

/** Restart of AppBarComponents.AppLogo (0), Divider (1), LoadingIndicator (2). */
public final class ChangedRecompose implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;

    public ChangedRecompose(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if (kind == 0) AppBarComponents.AppLogo(changed | 1, composer);
        else if (kind == 1) AppBarComponents.Divider(changed | 1, composer);
        else AppBarComponents.LoadingIndicator(changed | 1, composer);
        return kotlin.Unit.INSTANCE;
    }
}
