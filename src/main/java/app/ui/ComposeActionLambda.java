/*
 * Holds the arguments for one of three composable calls and replays them when Compose invokes it
 * with a composer. The flag chooses the call: 0 renders a tab list header and 1 renders a tab list
 * row, both from a BrowserTabHost. Any other flag renders labeled text from two strings. Each
 * constructor fixes the flag it can produce.
 */
package app.ui;

import app.compose.BrowserComposables;
import app.keepalive.BrowserTabHost;
import app.screens.ScreenComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int flag;
    public final String label;
    public final Object target;
    public final int count;
    public final int tag;

    /**
     * This form always sets flag 2, so invoke takes the default branch, which casts target back to
     * String.
     */
    public ComposeActionLambda(int count, int tag, String label, String target) {
        flag = 2;
        this.label = label;
        this.target = target;
        this.count = count;
        this.tag = tag;
    }

    /**
     * Only type 0 or 1 fits this form. Any other type reaches the default branch, which casts the
     * BrowserTabHost target to String and throws.
     */
    public ComposeActionLambda(BrowserTabHost host, int number, String text, int tag, @SuppressWarnings("unused") int changed, int type) {
        flag = type;
        target = host;
        count = number;
        label = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (flag) {
            case 0:
                Composer c0 = (Composer) composer;
                ((Integer) changed).intValue();
                // The header is given the constant mask updateChangedFlags(49), while the row
                // branch below uses 1.
                BrowserComposables.renderTabListHeader((BrowserTabHost) target, count, label, tag, c0, RecomposeScopeImplKt.updateChangedFlags(49));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer c1 = (Composer) composer;
                ((Integer) changed).intValue();
                BrowserComposables.renderTabListRow((BrowserTabHost) target, count, label, tag, c1, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer c2 = (Composer) composer;
                ((Integer) changed).intValue();
                // Here count becomes part of the changed mask rather than a displayed number, and
                // tag is passed last. For example, count 4 gives updateChangedFlags(5).
                ScreenComposables.renderLabeledText(label, (String) target, c2, RecomposeScopeImplKt.updateChangedFlags(count | 1), tag);
                return kotlin.Unit.INSTANCE;
        }
    }
}
