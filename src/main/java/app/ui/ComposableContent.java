/*
 * Composable content with two modes chosen by variant. Variant 0 renders the section built from
 * the three SessionActions. Any other variant wraps that same section in AppTheme by nesting a
 * variant 0 instance as a remembered lambda. Both modes skip when the low two flag bits equal 2
 * and the composer is skipping.
 */
package app.ui;

import app.keepalive.SessionActions;
import app.ui.sections.SectionKt;
import app.ui.theme.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final int variant;
    public final SessionActions first;
    public final SessionActions second;
    public final SessionActions third;

    public ComposableContent(SessionActions first, SessionActions second, SessionActions third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every value other than 0 takes the default branch, so variant 5 behaves exactly like
        // variant 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SectionKt.renderSection(this.first, this.second, this.third, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SessionActions third = this.third;
                    // The nested instance must get variant 0; with any other value AppTheme would
                    // keep nesting itself without end.
                    ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(1618683583, new ComposableContent(this.first, this.second, third, 0), composer2), composer2, 6);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
