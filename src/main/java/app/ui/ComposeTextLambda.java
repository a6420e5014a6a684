/*
 * Stores a single string and, when Compose invokes it, draws it either as a title (flag 0) or as a
 * caption (any other flag).
 */
package app.ui;

import app.common.Captions;
import app.compose.BrowserComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final int flag;
    public final String text;

    /**
     * The changed argument is not stored; only type and text are kept.
     */
    public ComposeTextLambda(int changed, int type, String text) {
        flag = type;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts throw if the arguments are not a Composer and an Integer; the unboxed changed
        // value is unused.
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        switch (flag) {
            case 0:
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                BrowserComposables.renderTitle(text, comp, mask);
                return kotlin.Unit.INSTANCE;
            default:
                int mask2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Captions.renderCaption(text, comp, mask2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
