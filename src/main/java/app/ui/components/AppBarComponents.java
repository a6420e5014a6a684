/*
 * Builds the app's shared UI pieces as composable functions on a Composer: a top bar with back
 * icon, title and divider, a rounded bordered card, a dimmed full-screen dialog that hosts the
 * card, icon and labeled buttons, and a screen scaffold whose title area is drawn inside a
 * Surface. Every function opens a restart group and folds per-parameter change codes into a dirty
 * mask. It skips its body when every code reads unchanged and the composer allows skipping;
 * otherwise it emits nodes. Colors are read from the ColorScheme behind LocalColorScheme while
 * emitting, and each function stores an object in its RecomposeScopeImpl that calls it again with the
 * same arguments.
 */
package app.ui.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.BorderStroke;
import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import app.keepalive.NoOpAction;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import app.ui.TopBarRecompose;
import app.ui.ForwardingAction;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.widgets.ButtonKt;

/**
 * Holds only static members, and being abstract it is never instantiated directly.
 */
public abstract class AppBarComponents {

    public static final float TopBarHeight = (float) 52;
    public static final float SpacingSmall = (float) 6;
    /**
     * ActionButton uses this as its icon size whenever it computes its defaults, in place of the
     * size argument.
     */
    public static final float IconSize = (float) 22;
    /**
     * ActionButton passes this into the modifier chain around its clickable icon.
     */
    public static final float ItemPadding = (float) 9;
    public static final long ContainerColor = TextUnitKt.getSp(17);
    public static final long ContentColor = TextUnitKt.getSp(11);
    public static final float HairlineWidth = (float) 1;

    // ── Top bar: back icon + title, followed by a divider ──

    public static final void TopBar(String title, Function0 onBack, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        // The group key is a fixed constant, so the composer can match this call's slots with
        // those from the previous composition.
        $composer.startRestartGroup(-888472883);
        // Only title is compared here. 4 means it differs from the remembered value and 2 means it
        // is the same; onBack's slot keeps whatever the caller put in $changed.
        int dirty = $changed | ($composer.changed(title) ? 4 : 2);
        // The mask 0x13 covers the force bit (1), title's unchanged bit (2) and onBack's unchanged
        // bit (16). For example, an unchanged title plus a caller passing 16 gives 2|16 = 18, so
        // the previous output is kept when the composer is skipping.
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Alignment.Vertical rowAlignment = Alignment.Companion.CenterVertically;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // onBack is bound into the row's modifier chain, not into the icon, so the row node
            // carries the back handler.
            Modifier rowModifier = PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), false, null, onBack, 7), 4, 6);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, $composer, 48);
            // Hash and locals are captured before the node starts, so the node receives the values
            // for this position in the composition.
            int compoundKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            NodeConstructor factory = ComposeUiNode.Companion.Constructor;
            // The existing layout node is reused on recomposition, and a new one is created
            // through ComposeUiNode.Companion.Constructor only while inserting. Every startReusableNode must be
            // matched by an end(true).
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set($composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionLocalMap);
            NodeSetter keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only for a new node or when the remembered value no longer
            // equals the current hash, which avoids a redundant set on every pass.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, $composer, compoundKeyHash, keyHashSetter);
            }
            Updater.set($composer, ComposeUiNode.Companion.SetModifier, modifierMaterialize);
            CompositionLocal colorsKey = ColorSchemeKt.LocalColorScheme;
            // Icon and Text are emitted between the node start and end(true), so they become
            // children measured by the row's policy. Both colors are read from the current
            // ColorScheme.
            BrowserComposables.Icon(2131099653, null, ((ColorScheme) $composer.consume(colorsKey)).onSurfaceVariant, 19, null, $composer, 27654, 2);
            Modifier titleModifier = PaddingKt.padding(modifierCompanion, 8, 0.0f, 0.0f, 0.0f, 14);
            long fontSize = TextUnitKt.getSp(13);
            FontWeight fontWeight = FontWeight.SemiBold;
            // dirty & 0xe forwards title's change code into Text's first slot, so Text can skip
            // when only onBack changed.
            TextKt.Text(title, titleModifier, ((ColorScheme) $composer.consume(colorsKey)).onSurface, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, $composer, dirty & 0xe | 0x30c30, 3120, 120784);
            // Closes the row node before the divider, which makes Divider a sibling of the row
            // rather than one of its children.
            $composer.end(true);
            Divider(0, $composer);
        }
        // When endRestartGroup returns null, no recompose object is stored. Otherwise the scope
        // keeps title, onBack and the original $changed for a later restart.
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TopBarRecompose(title, onBack, $changed, 1);
        }
    }

    public static final void SurfaceCard(Modifier modifier, float width, ComposableLambdaImpl content, Composer $composer, int $changed) {
        $composer.startRestartGroup(97175254);
        int dirty;
        // Each parameter owns a 3-bit slot: modifier 0x6, width 0x30, content 0x180. A slot the
        // caller already filled is kept; otherwise the composer compares the value and writes the
        // changed or unchanged code.
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(width) ? 32 : 16;
        }
        // The body is skipped only when all three slots read unchanged and the force bit is clear:
        // 2+16+128 = 146. DialogSheet passes 438 (6+48+384), which fills every slot, so no
        // comparisons run and 438 & 0x93 gives exactly 146.
        if ((((($changed & 0x180) == 0) ? dirty | ($composer.changedInstance(content) ? 256 : 128) : dirty) & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The corner radius 14, border width 1 and elevation 8 are fixed; only the surface and
            // outline colors follow the theme.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(14);
            CompositionLocal colorsKey = ColorSchemeKt.LocalColorScheme;
            long surfaceColor = ((ColorScheme) $composer.consume(colorsKey)).surface;
            BorderStroke border = BorderStrokeKt.BorderStroke(1, ((ColorScheme) $composer.consume(colorsKey)).outlineVariant);
            float elevation = 8;
            Modifier sizedModifier = SizeKt.width(modifier, width);
            // The click action is created only when the slot is empty and is then reused, so the
            // modifier receives the same instance on every composition. The replace group keeps
            // that slot at a fixed position.
            $composer.startReplaceGroup(1849434622);
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Companion.Empty) {
                remembered = new NoOpAction(5);
                $composer.updateRememberedValue(remembered);
            }
            Function0 cardClick = (Function0) remembered;
            $composer.end(false);
            // content is not called here. SurfaceContentLambda wraps it in a composable lambda
            // keyed by a constant, and that lambda is handed to Surface as its body.
            SurfaceKt.Surface(ClickableKt.clickable(sizedModifier, true, null, cardClick, 6), shape, surfaceColor, 0L, 0.0f, elevation, border, ComposableLambdaKt.composableLambda(-1863856421, new SurfaceContentLambda(content, 0), $composer), $composer, 12779520, 24);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SurfaceCardRecompose(modifier, width, content, $changed, 0);
        }
    }

    public static final void LoadingIndicator(int $changed, Composer composer) {
        Composer $composer = composer;
        $composer.startRestartGroup(1259125631);
        // With no parameters, $changed is 0 unless the force bit is set, so an ordinary
        // recomposition skips whenever the composer allows it.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            BrowserComposables.Icon(2131099656, null, ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 17, null, $composer, 27654, 2);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // ChangedRecompose is shared with AppLogo and Divider, and each passes a different
            // second argument: 2 here, 0 and 1 there.
            restartScope.block = new ChangedRecompose($changed, 2);
        }
    }

    public static final void AppLogo(int $changed, Composer composer) {
        Composer $composer = composer;
        $composer.startRestartGroup(-852927246);
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Differs from LoadingIndicator only in its icon, its size of 16 and its use of
            // outline instead of onSurfaceVariant.
            BrowserComposables.Icon(2131099657, null, ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).outline, 16, null, $composer, 27654, 2);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ChangedRecompose($changed, 0);
        }
    }

    // ── Hairline divider ──

    public static final void Divider(int $changed, Composer composer) {
        Composer $composer = composer;
        $composer.startRestartGroup(214224720);
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A childless Box whose color is the scheme's outlineVariant over a rectangle shape, so
            // the line follows theme changes; its extent comes from the modifier chain's values
            // 1.0, 16, 6 and 1.
            BoxKt.Box(BackgroundKt.background(SizeKt.height(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 6), 1), ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant, RectangleShapeKt.RectangleShape), $composer, 0);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ChangedRecompose($changed, 1);
        }
    }

    /**
     * In defaultsStarted, bit 8 marks trailing as omitted, and trailing then becomes null. Bit
     * 0x10 marks textColor as omitted, and textColor then comes from the theme's textColor.
     */
    public static final void LabeledButton(int iconRes, String label, Function0 onClick, ComposableLambdaImpl trailing, long textColor, Composer $composer, int $changed, int defaultsStarted) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(-1394433698);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(iconRes) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(label) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        int trailingDefault = defaultsStarted & 8;
        ComposableLambdaImpl trailingContent = trailing;
        // An omitted trailing gets the fixed code 0xc00 in its slot, so it never reads as changed.
        if (trailingDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(trailing) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            // A defaulted textColor is never compared, because the value passed in is not the one
            // that gets used.
            dirty |= (defaultsStarted & 0x10) == 0 && $composer.changed(textColor) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the unchanged code in all five slots with the force bit
        // clear.
        if ((dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The defaults group lets defaults be resolved only once. When bit 1 of $changed marks
            // a restart and the defaults are still valid, the group is skipped and the arguments
            // stored in LabeledButtonRecompose, which are already resolved, are used as they are.
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaultsStarted & 0x10) != 0) {
                    // The textColor slot is cleared because the value was produced inside this
                    // function, so no caller code for it is forwarded to Text.
                    dirty &= ~0xe000;
                }
            } else {
                if (trailingDefault != 0) {
                    trailingContent = null;
                }
                if ((defaultsStarted & 0x10) != 0) {
                    textColor = ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                    dirty &= ~0xe000;
                }
            }
            $composer.endDefaults();
            Alignment.Vertical rowAlignment = Alignment.Companion.CenterVertically;
            Modifier clickModifier = ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, null, onClick, 7);
            // The same value 10 is passed twice to the padding call.
            float padding = 10;
            Modifier rowModifier = PaddingKt.padding(clickModifier, padding, padding);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, $composer, 48);
            int compoundKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            NodeConstructor factory = ComposeUiNode.Companion.Constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set($composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionLocalMap);
            NodeSetter keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, $composer, compoundKeyHash, keyHashSetter);
            }
            Updater.set($composer, ComposeUiNode.Companion.SetModifier, modifierMaterialize);
            BrowserComposables.Icon(iconRes, null, ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 19, null, $composer, dirty & 0xe | 0xc00, 18);
            // Shifts move codes into Text's slots. Label's 0x70 bits shift down 3 into the first
            // slot, and textColor's 0xe000 bits shift down 6 into the third, so a changed code of
            // 0x4000 becomes 0x100.
            TextKt.Text(label, PaddingKt.padding(RowScope.weight(), 12, 0.0f, 0.0f, 0.0f, 14), textColor, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, $composer, dirty >> 3 & 0xe | 0xc00 | dirty >> 6 & 0x380, 3120, 120816);
            // The replace group brackets the optional trailing content, so the slots that follow
            // keep their positions whether trailing is present or null. Its 0x1c00 bits shifted
            // right by 9 land in the lambda's first slot.
            $composer.startReplaceGroup(-176997734);
            if (trailingContent != null) {
                trailingContent.invoke($composer, dirty >> 9 & 0xe);
            }
            $composer.end(false);
            // Closes the row node opened above.
            $composer.end(true);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The restart object captures the resolved trailingContent and textColor but the
            // original $changed and defaultsStarted, so a restart applies the same default rules.
            restartScope.block = new LabeledButtonRecompose(iconRes, label, onClick, trailingContent, textColor, $changed, defaultsStarted);
        }
    }

    // ── Dialog: dimmed full-screen overlay hosting a card ──

    public static final void DialogSheet(Function0 onDismiss, float width, ComposableLambdaImpl content, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.startRestartGroup(-754867033);
        // onDismiss is the only compared argument. 0x30 fills width's slot without a comparison.
        int dirty = (($changed & 6) == 0 ? $changed | ($composer.changedInstance(onDismiss) ? 4 : 2) : $changed) | 0x30;
        if ((dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Whenever the body runs, the width handed to SurfaceCard and captured for the restart
            // is 232.
            width = 232;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier overlayModifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, ColorKt.Color(570425344), RectangleShapeKt.RectangleShape);
            $composer.startReplaceGroup(5004770);
            // The wrapper is rebuilt only when onDismiss is reported changed (code 4) or the slot
            // is empty. Otherwise the stored ForwardingAction is reused and keeps the same
            // reference.
            boolean dismissChanged = (dirty & 0xe) == 4;
            Object remembered = $composer.rememberedValue();
            if (dismissChanged || remembered == Composer.Companion.Empty) {
                remembered = new ForwardingAction(onDismiss, 7);
                $composer.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            $composer.end(false);
            // The wrapped onDismiss is bound to the outermost overlay node, not to the card inside
            // it.
            Modifier clickableOverlay = ClickableKt.clickable(overlayModifier, false, null, action, 7);
            MeasurePolicy outsideBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
            int compoundKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, clickableOverlay);
            NodeConstructor factory = ComposeUiNode.Companion.Constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // The setters are kept in locals because the column and inner box below set the same
            // properties.
            NodeSetter measurePolicySetter = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set($composer, measurePolicySetter, outsideBoxMeasurePolicy);
            NodeSetter localsSetter = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set($composer, localsSetter, compositionLocalMap);
            NodeSetter keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash, $composer, compoundKeyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = ComposeUiNode.Companion.SetModifier;
            Updater.set($composer, modifierSetter, modifierMaterialize);
            // The second node is a column nested in the overlay box, with window padding applied
            // through windowInsetsPadding.
            Modifier columnModifier = SizeKt.fillMaxWidth(WindowInsetsPaddingKt.windowInsetsPadding(modifierCompanion), 1.0f);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, $composer, 0);
            int compoundKeyHash2 = $composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, measurePolicySetter, columnMeasurePolicy);
            Updater.set($composer, localsSetter, compositionLocalMap2);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash2)) {
                RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash2, $composer, compoundKeyHash2, keyHashSetter);
            }
            Updater.set($composer, modifierSetter, modifierMaterialize2);
            // A spacer built from the value 46 comes before the inner box within the column.
            SpacerKt.Spacer($composer, SizeKt.height(modifierCompanion, 46));
            Modifier innerBoxModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy innerBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopEnd, false);
            int compoundKeyHash3 = $composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier($composer, innerBoxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, measurePolicySetter, innerBoxMeasurePolicy);
            Updater.set($composer, localsSetter, compositionLocalMap3);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash3)) {
                RuntimeOutlines.applyCompositeKeyHash(compoundKeyHash3, $composer, compoundKeyHash3, keyHashSetter);
            }
            Updater.set($composer, modifierSetter, modifierMaterialize3);
            // 438 fills all three of SurfaceCard's slots, so SurfaceCard does no comparisons of
            // its own, and content passes straight through to it.
            SurfaceCard(PaddingKt.padding(modifierCompanion, 0.0f, 0.0f, 6, 0.0f, 11), width, content, $composer, 438);
            // These calls close the inner box, the column and the overlay box, innermost first.
            // Each end(true) pairs with one startReusableNode above.
            $composer.end(true);
            $composer.end(true);
            $composer.end(true);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // SurfaceCard uses the same SurfaceCardRecompose class with a trailing 0 instead of 2.
            restartScope.block = new SurfaceCardRecompose(onDismiss, width, content, $changed, 2);
        }
    }

    /**
     * Bit 8 of defaultsStarted marks tint as omitted; the theme's textColor is then used instead.
     */
    public static final void ActionButton(int iconRes, Function0 onClick, Modifier.Companion modifier, long tint, String contentDescription, float size, Composer $composer, int $changed, int defaultsStarted) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(1413381928);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = $changed | ($composer.changed(iconRes) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        // The modifier (0x180) and size (0x30000) slots are filled without comparison. tint is
        // compared only when it is supplied, and contentDescription is always compared.
        dirty = (($changed & 0x30) == 0 ? dirty | ($composer.changedInstance(onClick) ? 32 : 16) : dirty) | 0x180
                | ((defaultsStarted & 8) == 0 && $composer.changed(tint) ? 2048 : 1024)
                | ($composer.changed(contentDescription) ? 16384 : 8192) | 0x30000;
        Modifier.Companion modifier1;
        // 74898 is 0x12492, the unchanged code in six slots with the force bit clear.
        if ((dirty & 0x12493) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // On a skip the passed modifier is kept, so the restart object captures the caller's
            // value.
            modifier1 = modifier;
        } else {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaultsStarted & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                modifier1 = modifier;
            } else {
                // Whenever defaults are computed, modifier becomes Modifier.Companion and
                // size becomes IconSize, whatever values were passed in.
                modifier1 = Modifier.Companion;
                if ((defaultsStarted & 8) != 0) {
                    tint = ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                    dirty &= ~0x1c00;
                }
                size = IconSize;
            }
            $composer.endDefaults();
            // onClick and ItemPadding go into the icon's modifier chain. dirty & 0xe forwards
            // iconRes, dirty >> 3 & 0x380 moves tint's 0x1c00 bits into Icon's third slot, and
            // 0xe000 passes contentDescription through in place.
            BrowserComposables.Icon(iconRes, PaddingKt.padding(ClickableKt.clickable(modifier1, false, null, onClick, 7), ItemPadding), tint, size, contentDescription, $composer, dirty & 0xe000 | (dirty & 0xe | dirty >> 3 & 0x380 | 0xc00), 0);
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionButtonRecompose(iconRes, onClick, modifier1, tint, contentDescription, size, $changed, defaultsStarted);
        }
    }

    /**
     * In defaultsStarted, bits 0x10, 0x40 and 0x100 mark subtitle, extraAction and actions as
     * omitted. These then become null, null and ContentSingletons.EmptyContent.
     */
    public static final void ScreenScaffold(String title, Integer navIconRes, Function0 onNavClick, Modifier.Companion modifier, String subtitle, String navIconDescription, Function0 extraAction, ComposableLambdaImpl actions, Composer $composer, int $changed, int defaultsStarted) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onNavClick, "onNavClick");
        $composer.startRestartGroup(-1591647302);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(navIconRes) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onNavClick) ? 256 : 128;
        }
        // modifier's slot is filled without comparison. Omitted arguments also get fixed codes, so
        // only supplied values are compared.
        int dirty1 = dirty | 0xc00;
        int subtitleDefault = defaultsStarted & 0x10;
        String subtitle1 = subtitle;
        if (subtitleDefault != 0) {
            dirty1 = dirty | 0x6c00;
        } else if (($changed & 0x6000) == 0) {
            dirty1 |= $composer.changed(subtitle) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            dirty1 |= $composer.changed(navIconDescription) ? 131072 : 65536;
        }
        int extraActionDefault = defaultsStarted & 0x40;
        Function0 extraAction1 = extraAction;
        if (extraActionDefault != 0) {
            dirty1 |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty1 |= $composer.changedInstance(extraAction) ? 1048576 : 524288;
        }
        int dirty2 = 0xc00000 | dirty1;
        int actionsDefault = defaultsStarted & 0x100;
        ComposableLambdaImpl actions1 = actions;
        if (actionsDefault != 0) {
            dirty2 = 0x6c00000 | dirty1;
        } else if (($changed & 0x6000000) == 0) {
            dirty2 |= $composer.changedInstance(actions) ? 67108864 : 33554432;
        }
        Modifier.Companion modifier1;
        // 38347922 is 0x2492492, the unchanged code in each of nine 3-bit slots with the force bit
        // clear.
        if ((dirty2 & 0x2492493) == 38347922 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            modifier1 = modifier;
        } else {
            // On every body run the modifier is Modifier.Companion, and the title area is
            // built from the resolved values rather than the raw arguments.
            modifier1 = Modifier.Companion;
            if (subtitleDefault != 0) {
                subtitle1 = null;
            }
            if (extraActionDefault != 0) {
                extraAction1 = null;
            }
            // An omitted actions becomes the shared EmptyContent, which draws nothing, so
            // TitleContentLambda never receives null content.
            ComposableLambdaImpl content2 = actionsDefault != 0 ? ContentSingletons.EmptyContent : actions1;
            long surfaceColor = ((ColorScheme) $composer.consume(ColorSchemeKt.LocalColorScheme)).background;
            // All title-area arguments are captured in TitleContentLambda, which becomes the body
            // of a Surface painted with the scheme's background.
            SurfaceKt.Surface(SizeKt.fillMaxWidth(modifier1, 1.0f), null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(739151423, new TitleContentLambda(navIconRes, onNavClick, navIconDescription, extraAction1, content2, title, subtitle1), $composer), $composer, 12582912, 122);
            // Writes the resolved content back, so the restart object captures EmptyContent rather
            // than the omitted argument.
            actions1 = content2;
        }
        RecomposeScopeImpl restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // After a skip, the captured subtitle, extraAction and actions are the raw arguments;
            // after a body run, they are the resolved values.
            restartScope.block = new ScreenScaffoldRecompose(title, navIconRes, onNavClick, modifier1, subtitle1, navIconDescription, extraAction1, actions1, $changed, defaultsStarted);
        }
    }

    /** The check mark beside the selected option. */
    public static final void selectedMark(int $changed, Composer composer) {
        ButtonKt.label("✓", composer);
    }
}
