/*
 * Three Compose content lambdas, exposed as OK, CANCEL and GOT_IT, each draw a single Text whose
 * string comes from a resource chosen by variant. invoke receives the scope, the Composer and the
 * changed bitmask, and either draws the label or skips the group when the composer allows it. Only
 * the last branch also sets a 13sp text size.
 */
package app.keepalive;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
/**
 * TextButton 里的按钮文字，按 variant 选用三种文案之一。
 */

public final class ButtonLabelContent implements Function3 {

    public static final ButtonLabelContent OK = new ButtonLabelContent(0);
    public static final ButtonLabelContent CANCEL = new ButtonLabelContent(1);
    public static final ButtonLabelContent GOT_IT = new ButtonLabelContent(2);

    /**
     * Values 0 and 1 pick their own string resources; any other value, not only 2, takes the
     * default branch with the 13sp label.
     */
    public final int variant;

    public ButtonLabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The label is drawn unless bit 16 is set with bit 1 clear and getSkipping() returns true.
                // In that case skipToGroupEnd() is called instead.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    String label = StringResources_androidKt.stringResource(2131427410, composer);
                    TextKt.Text(label, null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    String label = StringResources_androidKt.stringResource(2131427409, composer);
                    TextKt.Text(label, null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Differs from the other variants in the fourth argument, TextUnitKt.getSp(13), and the flags
            // 3072 and 131062.
            default: {   // variant 2：13sp 字号
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    String label = StringResources_androidKt.stringResource(2131427554,
                            composer);
                    TextKt.Text(label, null, 0L,
                            TextUnitKt.getSp(13), null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
