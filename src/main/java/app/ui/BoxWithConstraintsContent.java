/*
 * Draws the content of a BoxWithConstraints scope: a tinted icon, a small status dot pinned to the
 * top end, and a dropdown menu whose width is derived from the width the scope allows. The icon
 * tint depends on highlighted. The dot color comes from the status that controller reports. The
 * menu opens while enabled is true and calls onClick as its dismiss request. Its items come from a
 * MenuAndCardContent lambda built on the same onClick and controller, so the dot and the menu read
 * one shared controller.
 */
package app.ui;

import app.ui.sections.SectionKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Constraints;
import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Receives the BoxWithConstraints scope, the composer and the change flags as its three arguments,
 * and always returns Unit.
 */
public final class BoxWithConstraintsContent implements Function3 {
    public final boolean highlighted;
    /**
     * Only its status and its identity are used here: the status picks the dot color, and the same
     * instance is handed to the menu items.
     */
    public final ProgressListener controller;
    public final boolean enabled;
    public final Function0 onClick;

    public BoxWithConstraintsContent(boolean highlighted, ProgressListener controller, boolean enabled, Function0 onClick) {
        this.highlighted = highlighted;
        this.controller = controller;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ScopeInstance boxWithConstraints = (ScopeInstance) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // If bits 6 are clear, 4 or 2 is added depending on composer.changed. For example, flags 0 with
        // f false become 2, and 2 & 19 = 2, not 18, so the content is emitted.
        if ((((changed & 6) == 0 ? changed | (composer.changed(boxWithConstraints) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: a bounded width of 720 px at density 2 gives 360 dp. An unbounded width
            // gives infinite dp, and the menu width derived below becomes infinite too.
            long constraints = boxWithConstraints.constraints;
            float maxWidth;
            if (Constraints.getHasBoundedWidth(constraints)) {
                int maxWidthPx = Constraints.getMaxWidth(constraints);
                maxWidth = boxWithConstraints.density.toDp(maxWidthPx);
            } else {
                maxWidth = Float.POSITIVE_INFINITY;
            }
            // The theme color is read only on one branch, so that read sits in its own replace
            // group and the slots after it line up whether highlighted is true or false.
            composer.startReplaceGroup(-95295192);
            // When highlighted, the icon takes the theme's primary color; otherwise a fixed color
            // is used and the theme is not read at all.
            long colorSecondary = this.highlighted ? ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary : ColorKt.Color(4289755700L);
            composer.end(false);
            BrowserComposables.Icon(2131099679, null, colorSecondary, 0.0f, null, composer, 24582, 10);
            ProgressListener progressListener = this.controller;
            // The status is read on each composition, so the dot color follows the controller's
            // latest value whenever this content recomposes.
            int status = progressListener.getStatus();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The dot is a 7 dp circle aligned to the top end of the box and inset 6 dp from the
            // top and from the end.
            Alignment alignment = Alignment.Companion.TopEnd;
            // Punto de estado: 1 verde, 2 rojo, el resto gris.
            BoxKt.Box(BackgroundKt.background(SizeKt.size(PaddingKt.padding(BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment), 0.0f, 6, 6, 0.0f, 9), 7),
                    status != 1 ? status != 2 ? ColorKt.Color(4288585374L) : ColorKt.Color(4293212469L) : ColorKt.Color(4283215696L), RoundedCornerShapeKt.CircleShape), composer, 0);
            // The menu is twice the available width: with 360 dp available it is 720 dp wide.
            Modifier modifierSize = SizeKt.width(modifierCompanion, maxWidth * 2);
            float zero = 0;
            // A zero offset leaves the menu at its default position relative to its anchor.
            long menuOffset = SectionKt.dpOffset(zero, zero);
            RoundedCornerShape menuShape = RoundedCornerShapeKt.RoundedCornerShape(14);
            CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            long colorSurface = ((ColorScheme) composer.consume(colorSchemeLocal)).surface;
            // The 1 dp border takes the theme's outlineVariant color, and the menu surface takes
            // the theme's surface color.
            BorderStroke border = BorderStrokeKt.BorderStroke(1, ((ColorScheme) composer.consume(colorSchemeLocal)).outlineVariant);
            Function0 dismissAction = this.onClick;
            // The item lambda is remembered by the composer, so its instance is kept across
            // recompositions.
            ComposableLambdaImpl menuContent = ComposableLambdaKt.rememberComposableLambda(-1188750297, new MenuAndCardContent(dismissAction, 3, progressListener), composer);
            // The menu's expanded state is enabled, and onClick runs when a dismiss is requested,
            // so closing the menu is up to whoever supplied onClick.
            AndroidMenu_androidKt.DropdownMenu(this.enabled, dismissAction, modifierSize, menuOffset, null, null, menuShape, colorSurface, 0.0f, 8, border, menuContent, composer, 805309440, 304);
        }
        return kotlin.Unit.INSTANCE;
    }
}
