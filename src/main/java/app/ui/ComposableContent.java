package app.ui;

import app.keepalive.SessionActions;
import app.ui.sections.SectionKt;
import app.ui.theme.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final SessionActions first;
    public final SessionActions second;
    public final SessionActions third;

    public ComposableContent(SessionActions sessionActions, SessionActions sessionActions2, SessionActions sessionActions3, int i) {
        this.variant = i;
        this.first = sessionActions;
        this.second = sessionActions2;
        this.third = sessionActions3;
    }

    /**
     * Variant 0 renders the section directly. Any other variant wraps a variant-0 instance,
     * holding the same three actions, inside the surface.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SectionKt.renderSection(this.first, this.second, this.third, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SessionActions sessionActions3 = this.third;
                    // The inner instance must be variant 0. Passing this.variant again would nest
                    // the surface inside itself without end.
                    ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(1618683583, new ComposableContent(this.first, this.second, sessionActions3, 0), composer2), composer2, 6);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
