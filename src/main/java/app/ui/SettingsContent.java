/*
 * Builds one of three Jetpack Compose settings sections, chosen by kind. Each builds a padded
 * column layout node by hand, with its own group and node calls on the Composer. Kind 0 shows
 * switch rows for four preferences read through PushPrefs.isChatCardEnabled, plus an option row of
 * three height percentages. Kind 1 shows a switch backed by a remembered state from
 * notify_style_dev_prefs, and while that switch is on, a three-entry style picker. Any other kind
 * shows a header and one clickable text line. Click handlers are remembered in composer slots and
 * rebuilt when the context instance changes.
 */
package app.ui;

import androidx.compose.material3.TextKt;
import app.widgets.ButtonKt;
import app.keepalive.PushPrefs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Called by Compose with a Composer and an int of change flags. kind chooses the section, and
 * context feeds both the preference reads and the handlers built for each row.
 */
public final class SettingsContent implements Function2 {
    /**
     * 0 and 1 pick their sections, and every other value falls through to the third section.
     */
    public final int kind;
    public final Context context;

    public SettingsContent(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The section is drawn unless the low two bits of the int argument equal 2 and
                    // composer.getSkipping() is true, in which case only skipToGroupEnd() runs.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Padding of 14 on every side wraps the whole section; children are
                        // stacked from the top and aligned to the start edge.
                        Modifier padded = PaddingKt.padding(Modifier.Companion, 14);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                        // This hash is written into the node below, so the node matches its place
                        // in the composition.
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                        // Every startReusableNode() opened for a layout node is closed by the end(true) at the end
                        // of that node, and every startReplaceGroup(key) by an end(false) before the next sibling; a
                        // new row must keep these pairs balanced.
                        composer.startReusableNode();
                        // On the first composition a new node is created, and on later ones the
                        // existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        // The key hash is rewritten only for a new node or when the remembered
                        // value no longer equals it, which saves a write on most recompositions.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        // The modifier is set last, once the measure policy, locals and key hash
                        // are in place on the node.
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The header shows a title and a subtitle, both looked up in the resources
                        // while composing.
                        String headerTitle = StringResources_androidKt.stringResource(2131427432, composer);
                        String headerSubtitle = StringResources_androidKt.stringResource(2131427431, composer);
                        ButtonKt.sectionHeader(headerTitle, headerSubtitle, composer, 0, 0);
                        // One switch row per boolean preference
                        String dragCloseTitle = StringResources_androidKt.stringResource(2131427420, composer);
                        String dragCloseHint = StringResources_androidKt.stringResource(2131427421, composer);
                        Context context = this.context;
                        // Each switch reads its checked value from PushPrefs on every composition
                        // instead of from a remembered state, so it shows whatever was last stored
                        // when this section is composed.
                        boolean dragCloseOn = PushPrefs.isChatCardEnabled(context, "drag_close");
                        // All four switch rows use the same group key 5004770, each group closed
                        // before its switchRow. So the groups follow one another and are never
                        // nested.
                        composer.startReplaceGroup(5004770);
                        boolean dragCloseChanged = composer.changedInstance(context);
                        Object dragCloseToggle = composer.rememberedValue();
                        Object empty = Composer.Companion.Empty;
                        // A new handler is built only when composer.changedInstance(context) is true or the slot
                        // still holds Composer.Companion.Empty; otherwise the stored handler is reused.
                        if (dragCloseChanged || dragCloseToggle == empty) {
                            // The handler index follows row order: 0 for drag_close, then 1, 2 and
                            // 3 for the double-tap, edge-swipe and drag-up rows below.
                            dragCloseToggle = new PrefToggleHandler(0, context);
                            composer.updateRememberedValue(dragCloseToggle);
                        }
                        composer.end(false);
                        // The hint is passed after the handler. The same trailing arguments false,
                        // 0 and 16 are repeated on every switch row in this section.
                        ButtonKt.switchRow(dragCloseTitle, dragCloseOn, (Function1) dragCloseToggle, dragCloseHint, false, composer, 0, 16);
                        String doubleTapTitle = StringResources_androidKt.stringResource(2131427418, composer);
                        String doubleTapHint = StringResources_androidKt.stringResource(2131427419, composer);
                        boolean doubleTapOn = PushPrefs.isChatCardEnabled(context, "mask_double_tap");
                        composer.startReplaceGroup(5004770);
                        boolean doubleTapChanged = composer.changedInstance(context);
                        Object doubleTapToggle = composer.rememberedValue();
                        if (doubleTapChanged || doubleTapToggle == empty) {
                            doubleTapToggle = new PrefToggleHandler(1, context);
                            composer.updateRememberedValue(doubleTapToggle);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(doubleTapTitle, doubleTapOn, (Function1) doubleTapToggle, doubleTapHint, false, composer, 0, 16);
                        String edgeSwipeTitle = StringResources_androidKt.stringResource(2131427424, composer);
                        String edgeSwipeHint = StringResources_androidKt.stringResource(2131427425, composer);
                        boolean edgeSwipeOn = PushPrefs.isChatCardEnabled(context, "edge_swipe");
                        composer.startReplaceGroup(5004770);
                        boolean edgeSwipeChanged = composer.changedInstance(context);
                        Object edgeSwipeToggle = composer.rememberedValue();
                        if (edgeSwipeChanged || edgeSwipeToggle == empty) {
                            edgeSwipeToggle = new PrefToggleHandler(2, context);
                            composer.updateRememberedValue(edgeSwipeToggle);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(edgeSwipeTitle, edgeSwipeOn, (Function1) edgeSwipeToggle, edgeSwipeHint, false, composer, 0, 16);
                        String dragUpTitle = StringResources_androidKt.stringResource(2131427422, composer);
                        String dragUpHint = StringResources_androidKt.stringResource(2131427423, composer);
                        boolean dragUpOn = PushPrefs.isChatCardEnabled(context, "drag_up_full");
                        composer.startReplaceGroup(5004770);
                        boolean dragUpChanged = composer.changedInstance(context);
                        Object dragUpToggle = composer.rememberedValue();
                        if (dragUpChanged || dragUpToggle == empty) {
                            dragUpToggle = new PrefToggleHandler(3, context);
                            composer.updateRememberedValue(dragUpToggle);
                        }
                        Function1 onDragUpToggle = (Function1) dragUpToggle;
                        composer.end(false);
                        ButtonKt.switchRow(dragUpTitle, dragUpOn, onDragUpToggle, dragUpHint, false, composer, 0, 16);
                        String heightTitle = StringResources_androidKt.stringResource(2131427430, composer);
                        String heightHint = StringResources_androidKt.stringResource(2131427429, composer);
                        // The current value is shown as a percentage string, so a stored 85
                        // appears as 85%.
                        String currentHeight = PushPrefs.getCardHeightPct(context) + "%";
                        // This group wraps the whole options loop and is closed only after the
                        // loop, before optionRow runs.
                        composer.startReplaceGroup(-1681425822);
                        int[] heights = PushPrefs.HEIGHT_PERCENTS;
                        // Sized for exactly the three options that the loop below adds.
                        ArrayList heightOptions = new ArrayList(3);
                        int index = 0;
                        // Only the first three entries of HEIGHT_PERCENTS become options, so the
                        // array needs at least three.
                        while (index < 3) {
                            int height = heights[index];
                            int labelId;
                            // Heights 80 and 85 get their own labels and any other height shares
                            // 2131427426; each branch opens its own startReplaceGroup key, so each case's label
                            // sits in a separate group.
                            if (height == 80) {
                                composer.startReplaceGroup(-513350401);
                                labelId = 2131427427;
                            } else if (height == 85) {
                                composer.startReplaceGroup(-513352705);
                                labelId = 2131427428;
                            } else {
                                composer.startReplaceGroup(-513348033);
                                labelId = 2131427426;
                            }
                            // The label is resolved inside its own group and closed right away,
                            // before the handler group opens.
                            String heightLabel = StringResources_androidKt.stringResource(labelId, composer);
                            composer.end(false);
                            composer.startReplaceGroup(-1633490746);
                            // The bitwise | makes both changed() checks run every time. So the
                            // composer reads the same slots on every composition, whichever check
                            // turns out true.
                            boolean saveChanged = composer.changedInstance(context) | composer.changed(height);
                            Object saveHandler = composer.rememberedValue();
                            if (saveChanged || saveHandler == empty) {
                                // Each PrefSaveHandler is built with its own height. With the
                                // first height 80, the first option pairs label 2131427427 with a
                                // handler built with 80.
                                saveHandler = new PrefSaveHandler(height, context);
                                composer.updateRememberedValue(saveHandler);
                            }
                            Function0 action = (Function0) saveHandler;
                            composer.end(false);
                            // Each option becomes a Pair of its label and its click action, in the
                            // same order as HEIGHT_PERCENTS.
                            heightOptions.add(new kotlin.Pair(heightLabel, action));
                            index++;
                        }
                        composer.end(false);
                        // optionRow gets the title, the current percentage, the three label and
                        // action pairs, and the hint.
                        ButtonKt.optionRow(heightTitle, currentHeight, heightOptions, heightHint, composer, 0);
                        // Closes the column node opened by startReusableNode at the start of this
                        // branch.
                        composer.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier padded = PaddingKt.padding(modifierCompanion, 14);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                        // The column node is built the same way as in kind 0: create or reuse the
                        // node, then set the measure policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The header here has only a title; the subtitle argument is null.
                        ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427713, composer), null, composer, 0, 2);
                        // This state is read from SharedPreferences only when the slot is still
                        // empty. After that the remembered value is kept even if context changes,
                        // because no changed check guards it.
                        composer.startReplaceGroup(1849434622);
                        Object rememberedOverride = composer.rememberedValue();
                        Object empty = Composer.Companion.Empty;
                        StructuralEqualityPolicy statePolicy = StructuralEqualityPolicy.INSTANCE;
                        Context context = this.context;
                        if (rememberedOverride == empty) {
                            // The default is false, so with nothing stored the switch starts off
                            // and the style picker stays hidden.
                            rememberedOverride = SnapshotStateKt.mutableStateOf(context.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                    .getBoolean("dev_override", false), statePolicy);
                            composer.updateRememberedValue(rememberedOverride);
                        }
                        MutableState overrideState = (MutableState) rememberedOverride;
                        composer.end(false);
                        String overrideTitle = StringResources_androidKt.stringResource(2131427709, composer);
                        boolean overrideOn = ((Boolean) overrideState.getValue()).booleanValue();
                        String overrideHint = StringResources_androidKt.stringResource(2131427710, composer);
                        composer.startReplaceGroup(-1633490746);
                        boolean contextChanged = composer.changedInstance(context);
                        Object overrideToggle = composer.rememberedValue();
                        if (contextChanged || overrideToggle == empty) {
                            // The toggle handler receives the same overrideState that drives the
                            // switch and decides below whether the style options show.
                            overrideToggle = new PrefToggleListener(1, overrideState, context);
                            composer.updateRememberedValue(overrideToggle);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(overrideTitle, overrideOn, (Function1) overrideToggle, overrideHint, false, composer, 0, 16);
                        // The style options and their hint appear only while the override is on;
                        // otherwise a single hint text takes their place, under a different startReplaceGroup key.
                        if (((Boolean) overrideState.getValue()).booleanValue()) {
                            composer.startReplaceGroup(-1514586566);
                            // The style state is created from dev_style only the first time this
                            // branch composes, and after that the remembered state is reused.
                            composer.startReplaceGroup(1849434622);
                            Object rememberedStyle = composer.rememberedValue();
                            if (rememberedStyle == empty) {
                                int storedStyle = context.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                        .getInt("dev_style", 1);
                                // Stored values outside 0..3 fall back to 1
                                rememberedStyle = SnapshotStateKt.mutableStateOf(storedStyle < 0 || storedStyle > 3 ? 1 : storedStyle, statePolicy);
                                composer.updateRememberedValue(rememberedStyle);
                            }
                            MutableState devStyle = (MutableState) rememberedStyle;
                            composer.end(false);
                            // Style numbers are positions in this list: index 0 uses 2131427704, 1
                            // uses 2131427705 and 2 uses 2131427706.
                            List styleLabels = ArraysKt.asList(new Integer[]{2131427704, 2131427705, 2131427706});
                            // This group wraps all the picker rows and is closed after the loop,
                            // before the hint text.
                            composer.startReplaceGroup(-880129793);
                            int size = styleLabels.size();
                            int style = 0;
                            while (style < size) {
                                // A row counts as selected when the stored style equals its index;
                                // its dot then uses colour primary, and surfaceVariant otherwise.
                                boolean selected = ((Number) devStyle.getValue()).intValue() == style;
                                Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
                                Modifier rowWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                                composer.startReplaceGroup(-1746271574);
                                // The select handler is rebuilt when the row index or the context
                                // instance changes. The bitwise | keeps both checks running on
                                // every pass.
                                boolean changed = composer.changed(style) | composer.changedInstance(context);
                                Object rememberedSelect = composer.rememberedValue();
                                if (changed || rememberedSelect == empty) {
                                    // Every row's action shares the one devStyle state, so
                                    // selecting a row updates the same value that sets which dot
                                    // is highlighted.
                                    rememberedSelect = new DevStyleSelectAction(style, devStyle, context);
                                    composer.updateRememberedValue(rememberedSelect);
                                }
                                Function0 onSelect = (Function0) rememberedSelect;
                                composer.end(false);
                                // The clickable row fills the width, and onSelect is attached to
                                // the whole padded row rather than to the dot or the label alone.
                                Modifier rowModifier = ClickableKt.clickable(
                                        androidx.compose.foundation.layout.PaddingKt.padding(rowWidth, 0.0f, 10, 0.0f, 0.0f, 13), false,
                                        null, onSelect, 7);
                                // Row children are laid out from the start edge and centred
                                // vertically, so the 18 dot and the text line up.
                                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                                int rowKeyHash = composer.compoundKeyHash;
                                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                                ComposeUiNode.Companion.getClass();
                                NodeConstructor rowNodeFactory = ComposeUiNode.Companion.Constructor;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(rowNodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, rowMeasurePolicy);
                                Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, rowLocals);
                                NodeSetter setRowKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                    RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                                }
                                Updater.set(composer, ComposeUiNode.Companion.SetModifier, rowMaterialized);
                                // An 18 by 18 box with corner radius 9, half its side, is drawn as
                                // a circle.
                                Modifier dotSize = SizeKt.size(modifierCompanion, 18);
                                long dotColor;
                                if (selected) {
                                    // Each colour choice has its own group key, so switching a row
                                    // between selected and unselected replaces just that group.
                                    composer.startReplaceGroup(619389573);
                                    dotColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(619392108);
                                    dotColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceVariant;
                                    composer.end(false);
                                }
                                BoxKt.Box(BackgroundKt.background(dotSize, dotColor, RoundedCornerShapeKt.RoundedCornerShape(9)), composer, 0);
                                // The label id comes from styleLabels at the same index, so label order
                                // must match style numbers 0 to 2.
                                String styleLabel = StringResources_androidKt.stringResource(((Number) styleLabels.get(style)).intValue(), composer);
                                // The label sits 10 to the right of the dot, at 13sp in the
                                // onSurface colour.
                                Modifier labelPadding = PaddingKt.padding(modifierCompanion, 10, 0.0f, 0.0f, 0.0f, 14);
                                long labelSize = TextUnitKt.getSp(13);
                                TextKt.Text(styleLabel, labelPadding, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, labelSize, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 3120, 0, 131056);
                                // Closes this row's node before the next row, or the hint after
                                // the loop, is emitted.
                                composer.end(true);
                                style++;
                            }
                            composer.end(false);
                            String styleHint = StringResources_androidKt.stringResource(2131427708, composer);
                            // The picker hint comes after all the rows, at 11sp in
                            // onSurfaceVariant with space above it.
                            TextKt.Text(styleHint, androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 3120, 0, 131056);
                            composer.end(false);
                        } else {
                            // The off-state hint uses its own group key and the same 11sp
                            // onSurfaceVariant style as the picker hint.
                            composer.startReplaceGroup(-1512438018);
                            String offHint = StringResources_androidKt.stringResource(2131427711, composer);
                            long hintSize = TextUnitKt.getSp(11);
                            TextKt.Text(offHint, androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 3120, 0, 131056);
                            composer.end(false);
                        }
                        // Closes the column node, whichever branch of the override check ran.
                        composer.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier padded = PaddingKt.padding(modifierCompanion, 14);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                        // The column node is built the same way as in the other two sections.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The header shows a title and a subtitle, with the same trailing
                        // arguments 0 and 0 as the kind 0 header.
                        ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427716, composer), StringResources_androidKt.stringResource(2131427715, composer), composer, 0, 0);
                        String logPathText = StringResources_androidKt.stringResource(2131427714, composer);
                        // The log line is styled as a link: 13sp, SemiBold, in the theme's primary
                        // colour.
                        long fontSize = TextUnitKt.getSp(13);
                        FontWeight fontWeight = FontWeight.SemiBold;
                        long textColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        // The line fills the full width, so the clickable area added below spans
                        // the whole row and not just the text.
                        Modifier lineModifier = PaddingKt.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                        composer.startReplaceGroup(5004770);
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        Object rememberedLogClick = composer.rememberedValue();
                        if (contextChanged || rememberedLogClick == Composer.Companion.Empty) {
                            // The handler is built with kind 4 and the context, and is rebuilt
                            // only when the context instance changes.
                            rememberedLogClick = new DevLogAction(4, context);
                            composer.updateRememberedValue(rememberedLogClick);
                        }
                        Function0 onLogClick = (Function0) rememberedLogClick;
                        composer.end(false);
                        // The extra padding is applied after clickable, so it lies inside the
                        // tappable area and makes the touch target taller than the text.
                        TextKt.Text(logPathText,
                                PaddingKt.padding(ClickableKt.clickable(lineModifier, false,
                                null, onLogClick, 7), 0.0f, 10, 1), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 199680, 0, 131024);
                        // Closes the column node for this section.
                        composer.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
