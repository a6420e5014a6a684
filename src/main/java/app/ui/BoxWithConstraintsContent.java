package app.ui;

import app.ui.sections.SectionKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStrokeKt;

public final class BoxWithConstraintsContent implements kotlin.jvm.functions.Function3 {
    public final boolean highlighted;
    public final ProgressListener controller;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    public BoxWithConstraintsContent(boolean highlighted, ProgressListener controller, boolean enabled, kotlin.jvm.functions.Function0 onClick) {
        this.highlighted = highlighted;
        this.controller = controller;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ScopeInstance boxWithConstraints = (androidx.compose.foundation.layout.ScopeInstance) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // If bits 6 are clear, 4 or 2 is added depending on composer.changed. For example, flags 0 with
        // f false become 2, and 2 & 19 = 2, not 18, so the content is emitted.
        if ((((changed & 6) == 0 ? changed | (composer.changed(boxWithConstraints) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long constraints = boxWithConstraints.constraints;
            float maxWidth;
            // Without a width bound, maxWidth is infinite, and the doubled size below stays
            // infinite.
            if (androidx.compose.ui.unit.Constraints.getHasBoundedWidth(constraints)) {
                int maxWidthPx = androidx.compose.ui.unit.Constraints.getMaxWidth(constraints);
                maxWidth = boxWithConstraints.density.toDp(maxWidthPx);
            } else {
                maxWidth = Float.POSITIVE_INFINITY;
            }
            composer.startReplaceGroup(-95295192);
            // Uses the theme color when highlighted and a fixed packed color otherwise.
            long colorSecondary = this.highlighted ? ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).primary : androidx.compose.ui.graphics.ColorKt.Color(4289755700L);
            composer.end(false);
            app.compose.BrowserComposables.Icon(2131099679, null, colorSecondary, 0.0f, null, composer, 24582, 10);
            ProgressListener progressListener = this.controller;
            // Read once per pass and used only to pick the dot color below.
            int status = progressListener.getStatus();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Alignment alignment = Alignment.Companion.TopEnd;
            // Punto de estado: 1 verde, 2 rojo, el resto gris.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.size(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment), 0.0f, 6, 6, 0.0f, 9), 7),
                    status != 1 ? status != 2 ? androidx.compose.ui.graphics.ColorKt.Color(4288585374L) : androidx.compose.ui.graphics.ColorKt.Color(4293212469L) : androidx.compose.ui.graphics.ColorKt.Color(4283215696L), androidx.compose.foundation.shape.RoundedCornerShapeKt.CircleShape), composer, 0);
            // The menu is given twice the available width.
            Modifier modifierSize = androidx.compose.foundation.layout.SizeKt.width(modifierCompanion, maxWidth * 2);
            float zero = 0;
            long menuOffset = SectionKt.dpOffset(zero, zero);
            androidx.compose.foundation.shape.RoundedCornerShape menuShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(14);
            androidx.compose.runtime.CompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.LocalColorScheme;
            long colorSurface = ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).surface;
            androidx.compose.foundation.BorderStroke border = BorderStrokeKt.BorderStroke(1, ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).outlineVariant);
            kotlin.jvm.functions.Function0 dismissAction = this.onClick;
            // The same dismiss action goes to the menu and into its content, together with the
            // controller.
            androidx.compose.runtime.internal.ComposableLambdaImpl menuContent = ComposableLambdaKt.rememberComposableLambda(-1188750297, new MenuAndCardContent(dismissAction, 3, progressListener), composer);
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenu(this.enabled, dismissAction, modifierSize, menuOffset, null, null, menuShape, colorSurface, 0.0f, 8, border, menuContent, composer, 805309440, 304);
        }
        return kotlin.Unit.INSTANCE;
    }
}
