/*
 * Emits UI nodes directly through the composer: a full-width column holding one 52 dp row with a
 * cell for each entry of options. Every cell fills its share of the row, reacts to clicks through
 * an ActionCallback remembered per cell, and gets a rounded background when selected. Cell content
 * is chosen from the cell's key, and badgeCount, markerCount and expandedState feed only
 * particular keys.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BorderModifierNodeElement;

import app.compose.BrowserComposables;
import androidx.compose.runtime.RuntimeOutlines;
import app.ui.theme.ThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Fila de opciones; la opción seleccionada se resalta con el color del tema.
 */
public final class OptionListContent implements Function2 {
    /**
     * Iterated in order, and each element is unboxed from a Number to an int. An empty list gives
     * a row with no cells, and a non-Number element throws ClassCastException while composing.
     */
    public final ArrayList options;
    /**
     * This is compared with key values, not list positions. Keys [4, 1, 2] with selectedKey 1
     * highlight the second cell, and duplicate keys are all highlighted.
     */
    public final int selectedKey;
    /**
     * Captured by every cell's click action and passed to the key 4 icon row. A different instance
     * causes each cell's click action to be rebuilt.
     */
    public final ProgressListener controller;
    /**
     * Read by the key 4 cell. It is also captured by each ActionCallback and by the remembered
     * FlagSetAction.
     */
    public final MutableState expandedState;
    /**
     * Only the key 1 cell uses this: a value above zero is shown as bordered text, and 0 or below
     * shows an icon instead.
     */
    public final int badgeCount;
    /**
     * Any value above zero adds the corner dot to the key 2 cell; 0 or below leaves the icon
     * alone.
     */
    public final int markerCount;

    public OptionListContent(ArrayList options, int selectedKey, ProgressListener controller, MutableState expandedState, int badgeCount, int markerCount) {
        this.options = options;
        this.selectedKey = selectedKey;
        this.controller = controller;
        this.expandedState = expandedState;
        this.badgeCount = badgeCount;
        this.markerCount = markerCount;
    }

    /**
     * Every composer.startReplaceGroup(...) below is closed by a composer.end(false), and every composer.startReusableNode() by a
     * composer.end(true), nested in order. Any branch that is added or changed must keep those pairs
     * balanced.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With flags 6, 6 & 3 = 2, so if composer.getSkipping() is also true, only composer.skipToGroupEnd() runs and
        // nothing else is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column fills the width, and its height comes from its content.
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            // The key hash and the local map are captured before the node is opened, so they
            // describe this position in the composition and are written onto the node below.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
            // The same setup repeats for each node: open it, call composer.createNode when inserting is set or
            // composer.useNode otherwise, then write the four keyed values.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            // Updater.set writes a value only when the node is new or the value differs from the
            // one last written.
            Updater.set(composer, setMeasurePolicy, columnMeasurePolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key value is written again only when inserting is set or the stored value differs from
            // keyHash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, columnMaterialized);
            // The row fills the full width at a fixed 52 dp height, and each cell fills that whole
            // height.
            Modifier rowModifier = SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 52);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, rowMaterialized);
            // All cells sit inside one replace group, so a change in how many options there are
            // stays within this group.
            composer.startReplaceGroup(-1151496994);
            Iterator it = this.options.iterator();
            while (it.hasNext()) {
                final int typeKey = ((Number) it.next()).intValue();
                // Example: with keys [3, 1] and selectedKey 1, only the second cell is selected.
                boolean selected = typeKey == this.selectedKey;
                Alignment centerAlignment = Alignment.Companion.Center;
                // Cells split the row width by weight and fill its whole height.
                Modifier cellWeight = RowScope.weight().then(SizeKt.FillWholeMaxHeight);
                composer.startReplaceGroup(-1224400529);
                final int currentKey = this.selectedKey;
                // The non-short-circuit | makes all three change checks run every time, which
                // keeps the composer's stored values in step. Any one of them being true rebuilds
                // the click action.
                boolean changed = (composer.changed(typeKey) | composer.changed(currentKey)) | composer.changedInstance(this.controller);
                final ProgressListener listener = this.controller;
                // Composer.Companion.Empty marks a slot that was never written, so the first
                // composition always builds the callback.
                Object rememberedClick = composer.rememberedValue();
                Object empty = Composer.Companion.Empty;
                final MutableState expanded = this.expandedState;
                if (changed || rememberedClick == empty) {
                    // Example: with keys [1, 2] and selectedKey 2, the first cell's callback gets
                    // 1 and 2 and the second cell's gets 2 and 2.
                    rememberedClick = new ActionCallback(typeKey, currentKey, listener, expanded);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                composer.end(false);
                // Clickable is applied before the 6 dp padding and the background after it, so the
                // touch area covers the whole cell while the colored shape sits inset inside it.
                Modifier cellPadding = PaddingKt.padding(ClickableKt.clickable(cellWeight, false, null, onClick, 7), 6);
                // The theme is read only for a selected cell, so that read has its own replace
                // group to keep the slots aligned when selection changes.
                composer.startReplaceGroup(-1151472369);
                // An unselected cell gets a transparent background, so only the selected one shows
                // the 10 dp rounded shape.
                long backgroundColor = selected ? ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).secondaryContainer : Color.Transparent;
                composer.end(false);
                Modifier cellBackground = BackgroundKt.background(cellPadding, backgroundColor, RoundedCornerShapeKt.RoundedCornerShape(10));
                // Center alignment places each cell's content in the middle of the cell.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int cellKeyHash = composer.compoundKeyHash;
                CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellBackground);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, boxMeasurePolicy);
                Updater.set(composer, setLocals, cellLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(cellKeyHash))) {
                    RuntimeOutlines.applyCompositeKeyHash(cellKeyHash, composer, cellKeyHash, setKeyHash);
                }
                Updater.set(composer, setModifier, cellMaterialized);
                // El contenido depende del tipo: 1 contador o icono, 2 icono con marca opcional, 4 fila de iconos, resto icono.
                if (typeKey == 1) {
                    composer.startReplaceGroup(1861735656);
                    int badgeCount = this.badgeCount;
                    // Example: a badgeCount of 12 shows the text 12 in bold, in the primary color,
                    // inside a 1.5 dp bordered box; 0 falls back to the icon.
                    if (badgeCount > 0) {
                        composer.startReplaceGroup(1861778715);
                        CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
                        BorderStroke border = BorderStrokeKt.BorderStroke(1.5f, ((ColorScheme) composer.consume(colorSchemeLocal)).primary);
                        RoundedCornerShape badgeShape = RoundedCornerShapeKt.RoundedCornerShape(5);
                        SolidColor borderBrush = border.brush;
                        // The border is built from the stroke's width and brush with 5 dp corners,
                        // and the 7 by 2 dp padding keeps the text off the border.
                        Modifier badgePadding = PaddingKt.padding(new BorderModifierNodeElement(border.width, borderBrush, badgeShape), 7, 2);
                        MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                        int badgeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                        Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgePadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxMeasurePolicy2);
                        Updater.set(composer, setLocals, badgeLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(badgeKeyHash))) {
                            RuntimeOutlines.applyCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, badgeMaterialized);
                        String badgeText = String.valueOf(badgeCount);
                        long fontSize = TextUnitKt.getSp(13);
                        FontWeight fontWeight = FontWeight.Bold;
                        TextKt.Text(badgeText, null, ((ColorScheme) composer.consume(colorSchemeLocal)).primary, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        // Closes the badge box node first and then its replace group, in the
                        // reverse order they were opened.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1862851408);
                        BrowserComposables.Icon(2131099675, null, BrowserComposables.selectContentColor(selected, composer), 0.0f, null, composer, 24582, 10);
                        composer.end(false);
                    }
                    // Closes the key 1 group that wraps both the badge and the icon cases.
                    composer.end(false);
                } else if (typeKey != 2) {
                    if (typeKey != 4) {
                        composer.startReplaceGroup(1307074152);
                        BrowserComposables.Icon(2131099668, null, BrowserComposables.selectContentColor(selected, composer), 0.0f, null, composer, 24582, 10);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1307064610);
                        // Reading the flag here makes this cell recompose when expandedState
                        // changes.
                        boolean flagValue = ((Boolean) expanded.getValue()).booleanValue();
                        composer.startReplaceGroup(5004770);
                        Object rememberedToggle = composer.rememberedValue();
                        // The toggle is built only while the slot is empty, so every later
                        // recomposition reuses the same instance.
                        if (rememberedToggle == empty) {
                            rememberedToggle = new FlagSetAction(28, expanded);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        Function0 toggleAction = (Function0) rememberedToggle;
                        composer.end(false);
                        // The icon row gets the selection, the current flag, the toggle and the
                        // controller captured for the click action.
                        BrowserComposables.renderIconRow(selected, flagValue, toggleAction, listener, composer, 384);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(1863263181);
                    // A TopStart box keeps the icon at its origin while the optional dot aligns
                    // itself to the top end over it.
                    MeasurePolicy boxMeasurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                    int iconKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
                    Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, boxMeasurePolicy3);
                    Updater.set(composer, setLocals, iconLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconKeyHash))) {
                        RuntimeOutlines.applyCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, iconMaterialized);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    BrowserComposables.Icon(2131099654, null, BrowserComposables.selectContentColor(selected, composer), 0.0f, null, composer, 24582, 10);
                    composer.startReplaceGroup(-215155472);
                    // The dot is conditional, so it has its own replace group; showing or hiding
                    // it does not shift the slots that follow.
                    if (this.markerCount > 0) {
                        // The dot is an 8 dp circle in the theme's divider color, aligned to the
                        // box's top end.
                        BoxKt.Box(BackgroundKt.background(SizeKt.size(boxScope.align(modifierCompanion, Alignment.Companion.TopEnd), 8), ThemeKt.dividerColor, RoundedCornerShapeKt.CircleShape), composer, 0);
                    }
                    composer.end(false);
                    // Closes the icon box node and then the key 2 group.
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the node opened for this option's cell, on every branch.
                composer.end(true);
            }
            // Closes the loop group, then the row node, then the column node, in the reverse order
            // they were opened.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
