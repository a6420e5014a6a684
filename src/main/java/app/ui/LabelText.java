package app.ui;


import androidx.compose.ui.unit.TextUnitKt;
/** The text of a menu entry or button: kind 0 an engine name, 1 a menu label. */
public final class LabelText implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final int kind;

    public LabelText(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.material3.TextKt.Text(label, null, 0L, TextUnitKt.getSp(kind == 0 ? 14 : 15), null, null, 0L, null, 0L, 0, false, 1, 0, null,
                (androidx.compose.runtime.Composer) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
