/*
 * Draws the selection mark for one entry of a list. invoke compares value with target and emits
 * AppBarComponents.selectedMark only when they are equal; otherwise it emits nothing. Both mode
 * branches run the same code.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
public final class SelectedMarkContent implements Function2 {
    public SelectedMarkContent(int value, int target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    public final int mode;
    public final int value;
    public final int target;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // Composes when some argument changed or the composer cannot skip, and otherwise
                // keeps the previous output.
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    // Only the selected entry shows the mark.
                    if (value == target) {
                        // For example, value 3 with target 3 draws the mark, while value 3 with
                        // target 1 draws nothing.
                        app.ui.components.AppBarComponents.selectedMark(0, composer);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    if (value == target) {
                        app.ui.components.AppBarComponents.selectedMark(0, composer);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
