package app.ui;


import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/** The text of a menu entry or button: kind 0 an engine name, 1 a menu label. */
public final class LabelText implements Function2 {
    public final String label;
    public final int kind;

    public LabelText(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextKt.Text(label, null, 0L, TextUnitKt.getSp(kind == 0 ? 14 : 15), null, null, 0L, null, 0L, 0, false, 1, 0, null,
                (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
