/*
 * Replays either SurfaceCard or DialogSheet on a Compose restart; both take the same width and
 * content, so one class stores them and kind selects which call is made.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of AppBarComponents.SurfaceCard (0: first is its modifier) and DialogSheet (2: first is its dismiss action). */
public final class SurfaceCardRecompose implements Function2 {
    /**
     * Its runtime type must match kind: a Modifier when kind is 0, a Function0 for any other
     * value, or the cast in invoke throws ClassCastException.
     */
    public final Object first;
    public final float width;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int kind;

    public SurfaceCardRecompose(Object first, float width, ComposableLambdaImpl content, int changed, int kind) {
        this.first = first;
        this.width = width;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) AppBarComponents.SurfaceCard((Modifier) first, width, content, composer, changed | 1);
        else AppBarComponents.DialogSheet((Function0) first, width, content, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
