/*
 * A single shared composable lambda, built at class load, draws the pairing-key field's label
 * through ButtonKt.label and ignores its scope and changed flags.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.widgets.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
/** Label of the sync-pair key field. */
public final class SyncKeyLabels {
    public static final ComposableLambdaImpl keyFieldLabel = new ComposableLambdaImpl(-1412400027, (Function3) (scope, composer, changed) -> {
        ButtonKt.label("配对密钥", (Composer) composer);
        return Unit.INSTANCE;
    }, false);
}
