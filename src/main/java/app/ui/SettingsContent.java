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

/**
 * Draws one settings section chosen by kind: 0 shows four switch rows and a height choice, 1 shows
 * the notify-style override with its style options, and any other kind shows one clickable text
 * line.
 */
public final class SettingsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Context context;

    public SettingsContent(int i3, Context context) {
        this.kind = i3;
        this.context = context;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // The section is drawn unless the low two bits of the int argument equal 2 and
                    // composer.getSkipping() is true, in which case only skipToGroupEnd() runs.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifierF = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 14);
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer, 0);
                        int i3 = composer.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap compositionContextM = composer.getCurrentCompositionLocalMap();
                        Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierF);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter = ComposeUiNode.Companion.Constructor;
                        // Every startReusableNode() opened for a layout node is closed by the end(true) at the end
                        // of that node, and every startReplaceGroup(key) by an end(false) before the next sibling; a
                        // new row must keep these pairs balanced.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(composeUiNodeSetter);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionContextM);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey2 = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i3, composer, i3, composeUiNodeSetterKey2);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, modifierC);
                        String stringRes = StringResources_androidKt.stringResource(2131427432, composer);
                        String stringRes2 = StringResources_androidKt.stringResource(2131427431, composer);
                        ButtonKt.sectionHeader(stringRes, stringRes2, composer, 0, 0);
                        // One switch row per boolean preference
                        String strA0 = StringResources_androidKt.stringResource(2131427420, composer);
                        String stringRes3 = StringResources_androidKt.stringResource(2131427421, composer);
                        Context context = this.context;
                        // Handler indexes 0 to 3 must stay matched to the key read for each row:
                        // drag_close, mask_double_tap, edge_swipe, drag_up_full.
                        boolean chatCardEnabled = PushPrefs.isChatCardEnabled(context, "drag_close");
                        composer.startReplaceGroup(5004770);
                        boolean zH = composer.changedInstance(context);
                        Object objM = composer.rememberedValue();
                        Object companion = Composer.Companion.Empty;
                        // A new handler is built only when composer.changedInstance(context) is true or the slot
                        // still holds Composer.Companion.Empty; otherwise the stored handler is reused.
                        if (zH || objM == companion) {
                            objM = new PrefToggleHandler(0, context);
                            composer.updateRememberedValue(objM);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(strA0, chatCardEnabled, (kotlin.jvm.functions.Function1) objM, stringRes3, false, composer, 0, 16);
                        String stringRes4 = StringResources_androidKt.stringResource(2131427418, composer);
                        String stringRes5 = StringResources_androidKt.stringResource(2131427419, composer);
                        boolean chatCardEnabled2 = PushPrefs.isChatCardEnabled(context, "mask_double_tap");
                        composer.startReplaceGroup(5004770);
                        boolean zH2 = composer.changedInstance(context);
                        Object objM2 = composer.rememberedValue();
                        if (zH2 || objM2 == companion) {
                            objM2 = new PrefToggleHandler(1, context);
                            composer.updateRememberedValue(objM2);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(stringRes4, chatCardEnabled2, (kotlin.jvm.functions.Function1) objM2, stringRes5, false, composer, 0, 16);
                        String stringRes6 = StringResources_androidKt.stringResource(2131427424, composer);
                        String stringRes7 = StringResources_androidKt.stringResource(2131427425, composer);
                        boolean chatCardEnabled3 = PushPrefs.isChatCardEnabled(context, "edge_swipe");
                        composer.startReplaceGroup(5004770);
                        boolean zH3 = composer.changedInstance(context);
                        Object objM3 = composer.rememberedValue();
                        if (zH3 || objM3 == companion) {
                            objM3 = new PrefToggleHandler(2, context);
                            composer.updateRememberedValue(objM3);
                        }
                        composer.end(false);
                        ButtonKt.switchRow(stringRes6, chatCardEnabled3, (kotlin.jvm.functions.Function1) objM3, stringRes7, false, composer, 0, 16);
                        String stringRes8 = StringResources_androidKt.stringResource(2131427422, composer);
                        String stringRes9 = StringResources_androidKt.stringResource(2131427423, composer);
                        boolean chatCardEnabled4 = PushPrefs.isChatCardEnabled(context, "drag_up_full");
                        composer.startReplaceGroup(5004770);
                        boolean zH4 = composer.changedInstance(context);
                        Object objM4 = composer.rememberedValue();
                        if (zH4 || objM4 == companion) {
                            objM4 = new PrefToggleHandler(3, context);
                            composer.updateRememberedValue(objM4);
                        }
                        kotlin.jvm.functions.Function1 clickHandler = (kotlin.jvm.functions.Function1) objM4;
                        composer.end(false);
                        ButtonKt.switchRow(stringRes8, chatCardEnabled4, clickHandler, stringRes9, false, composer, 0, 16);
                        String str = StringResources_androidKt.stringResource(2131427430, composer);
                        String str2 = StringResources_androidKt.stringResource(2131427429, composer);
                        // The current height is shown as a percentage, so a stored 85 reads "85%".
                        String str3 = PushPrefs.getCardHeightPct(context) + "%";
                        composer.startReplaceGroup(-1681425822);
                        int[] iArr = PushPrefs.HEIGHT_PERCENTS;
                        ArrayList arrayList = new ArrayList(3);
                        int i7 = 0;
                        // Only the first three entries of HEIGHT_PERCENTS become options, so the
                        // array needs at least three.
                        while (i7 < 3) {
                            int i8 = iArr[i7];
                            int iIntValue;
                            // Heights 80 and 85 get their own labels and any other height shares
                            // 2131427426; each branch opens its own startReplaceGroup key, so each case's label
                            // sits in a separate group.
                            if (i8 == 80) {
                                composer.startReplaceGroup(-513350401);
                                iIntValue = 2131427427;
                            } else if (i8 == 85) {
                                composer.startReplaceGroup(-513352705);
                                iIntValue = 2131427428;
                            } else {
                                composer.startReplaceGroup(-513348033);
                                iIntValue = 2131427426;
                            }
                            String strA02 = StringResources_androidKt.stringResource(iIntValue, composer);
                            composer.end(false);
                            composer.startReplaceGroup(-1633490746);
                            // The save handler is rebuilt when either the context or this option's
                            // height changes, so each option keeps a handler built with its own
                            // height.
                            boolean zH5 = composer.changedInstance(context) | composer.changed(i8);
                            Object objM5 = composer.rememberedValue();
                            if (zH5 || objM5 == companion) {
                                objM5 = new PrefSaveHandler(i8, context);
                                composer.updateRememberedValue(objM5);
                            }
                            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) objM5;
                            composer.end(false);
                            // Each option pairs its label with its save action, in array order.
                            arrayList.add(new kotlin.Pair(strA02, action));
                            i7++;
                        }
                        composer.end(false);
                        ButtonKt.optionRow(str, str3, arrayList, str2, composer, 0);
                        composer.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    // This kind repeats the skip check and column setup of kind 0.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier modifierF2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 14);
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                        int i9 = composer2.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap compositionContextM2 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifierF2);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter2 = ComposeUiNode.Companion.Constructor;
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(composeUiNodeSetter2);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(composer2, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy2);
                        Updater.set(composer2, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionContextM2);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey4 = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), i9)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i9, composer2, i9, composeUiNodeSetterKey4);
                        }
                        Updater.set(composer2, ComposeUiNode.Companion.SetModifier, modifierC2);
                        ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427713, composer2), null, composer2, 0, 2);
                        composer2.startReplaceGroup(1849434622);
                        Object objM6 = composer2.rememberedValue();
                        Object composerCompanion2 = Composer.Companion.Empty;
                        androidx.compose.runtime.StructuralEqualityPolicy statePolicy = androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE;
                        Context context2 = this.context;
                        // The override state is read from notify_style_dev_prefs only while the
                        // slot is empty, with no context check, so a later change to that
                        // preference elsewhere is not picked up while this state is kept.
                        if (objM6 == composerCompanion2) {
                            objM6 = SnapshotStateKt.mutableStateOf(context2.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                    .getBoolean("dev_override", false), statePolicy);
                            composer2.updateRememberedValue(objM6);
                        }
                        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) objM6;
                        composer2.end(false);
                        String str4 = StringResources_androidKt.stringResource(2131427709, composer2);
                        boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        String stringRes10 = StringResources_androidKt.stringResource(2131427710, composer2);
                        composer2.startReplaceGroup(-1633490746);
                        boolean zH6 = composer2.changedInstance(context2);
                        Object objM7 = composer2.rememberedValue();
                        if (zH6 || objM7 == composerCompanion2) {
                            // The toggle handler receives the same mutableState that drives the
                            // switch and decides below whether the style options show.
                            objM7 = new PrefToggleListener(1, mutableState, context2);
                            composer2.updateRememberedValue(objM7);
                        }
                        composer2.end(false);
                        ButtonKt.switchRow(str4, zBooleanValue, (kotlin.jvm.functions.Function1) objM7, stringRes10, false, composer2, 0, 16);
                        // The style options and their hint appear only while the override is on;
                        // otherwise a single hint text takes their place, under a different startReplaceGroup key.
                        if (((Boolean) mutableState.getValue()).booleanValue()) {
                            composer2.startReplaceGroup(-1514586566);
                            composer2.startReplaceGroup(1849434622);
                            Object objM8 = composer2.rememberedValue();
                            if (objM8 == composerCompanion2) {
                                int i10 = context2.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                        .getInt("dev_style", 1);
                                // Stored values outside 0..3 fall back to 1
                                objM8 = SnapshotStateKt.mutableStateOf(i10 < 0 || i10 > 3 ? 1 : i10, statePolicy);
                                composer2.updateRememberedValue(objM8);
                            }
                            androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) objM8;
                            composer2.end(false);
                            // Three labels give rows 0 to 2, while the clamp above keeps a stored
                            // 3; in that case no row is drawn as selected.
                            List listI0 = ArraysKt.asList(new Integer[]{2131427704, 2131427705, 2131427706});
                            composer2.startReplaceGroup(-880129793);
                            int size = listI0.size();
                            int i12 = 0;
                            while (i12 < size) {
                                // A row counts as selected when the stored style equals its index;
                                // its dot then uses colour primary, and surfaceVariant otherwise.
                                boolean z3 = ((Number) mutableState2.getValue()).intValue() == i12;
                                Alignment.Vertical horizontalAlignment = Alignment.Companion.CenterVertically;
                                Modifier modifierC3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                                composer2.startReplaceGroup(-1746271574);
                                // The select action is rebuilt when the row index or the context
                                // changes, so each row keeps an action bound to its own index.
                                boolean zD = composer2.changed(i12) | composer2.changedInstance(context2);
                                Object objM9 = composer2.rememberedValue();
                                if (zD || objM9 == composerCompanion2) {
                                    objM9 = new DevStyleSelectAction(i12, mutableState2, context2);
                                    composer2.updateRememberedValue(objM9);
                                }
                                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) objM9;
                                composer2.end(false);
                                // The click is attached to the whole row's modifier, not only to
                                // the dot.
                                Modifier modifierE = ClickableKt.clickable(
                                        androidx.compose.foundation.layout.PaddingKt.padding(modifierC3, 0.0f, 10, 0.0f, 0.0f, 13), false,
                                        null, action2, 7);
                                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, horizontalAlignment, composer2, 48);
                                int i13 = composer2.compoundKeyHash;
                                androidx.compose.runtime.CompositionLocalMap compositionContextM3 = composer2.getCurrentCompositionLocalMap();
                                Modifier modifierC4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifierE);
                                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                                androidx.compose.ui.node.NodeConstructor composeUiNodeSetter3 = ComposeUiNode.Companion.Constructor;
                                composer2.startReusableNode();
                                if (composer2.inserting) {
                                    composer2.createNode(composeUiNodeSetter3);
                                } else {
                                    composer2.useNode();
                                }
                                Updater.set(composer2, ComposeUiNode.Companion.SetMeasurePolicy, rowMeasurePolicy);
                                Updater.set(composer2, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionContextM3);
                                androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey5 = ComposeUiNode.Companion.SetCompositeKeyHash;
                                if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), i13)) {
                                    androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i13, composer2, i13, composeUiNodeSetterKey5);
                                }
                                Updater.set(composer2, ComposeUiNode.Companion.SetModifier, modifierC4);
                                Modifier modifierJ = androidx.compose.foundation.layout.SizeKt.size(modifierCompanion, 18);
                                long jA;
                                if (z3) {
                                    composer2.startReplaceGroup(619389573);
                                    jA = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).primary;
                                    composer2.end(false);
                                } else {
                                    composer2.startReplaceGroup(619392108);
                                    jA = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).surfaceVariant;
                                    composer2.end(false);
                                }
                                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(modifierJ, jA, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(9)), composer2, 0);
                                // The label id comes from listI0 at the same index, so label order
                                // must match style numbers 0 to 2.
                                String stringRes11 = StringResources_androidKt.stringResource(((Number) listI0.get(i12)).intValue(), composer2);
                                Modifier modifierJ2 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 10, 0.0f, 0.0f, 0.0f, 14);
                                long jO = TextUnitKt.getSp(13);
                                TextKt.Text(stringRes11, modifierJ2, ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurface, jO, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer2, 3120, 0, 131056);
                                composer2.end(true);
                                i12++;
                            }
                            composer2.end(false);
                            String str5 = StringResources_androidKt.stringResource(2131427708, composer2);
                            TextKt.Text(str5, androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 3120, 0, 131056);
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-1512438018);
                            String str6 = StringResources_androidKt.stringResource(2131427711, composer2);
                            long jO3 = TextUnitKt.getSp(11);
                            TextKt.Text(str6, androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, jO3, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 3120, 0, 131056);
                            composer2.end(false);
                        }
                        composer2.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion3 = Modifier.Companion;
                        Modifier modifierF3 = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion3, 14);
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy4 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer3, 0);
                        int i16 = composer3.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap compositionContextM5 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifierC6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, modifierF3);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter4 = ComposeUiNode.Companion.Constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(composeUiNodeSetter4);
                        } else {
                            composer3.useNode();
                        }
                        Updater.set(composer3, ComposeUiNode.Companion.SetMeasurePolicy, columnMeasurePolicy4);
                        Updater.set(composer3, ComposeUiNode.Companion.SetResolvedCompositionLocals, compositionContextM5);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey6 = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i16)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i16, composer3, i16, composeUiNodeSetterKey6);
                        }
                        Updater.set(composer3, ComposeUiNode.Companion.SetModifier, modifierC6);
                        ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427716, composer3), StringResources_androidKt.stringResource(2131427715, composer3), composer3, 0, 0);
                        String strA03 = StringResources_androidKt.stringResource(2131427714, composer3);
                        long jO4 = TextUnitKt.getSp(13);
                        androidx.compose.ui.text.font.FontWeight companion2 = androidx.compose.ui.text.font.FontWeight.SemiBold;
                        long j3 = ((androidx.compose.material3.ColorScheme) composer3.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).primary;
                        Modifier modifierJ3 = androidx.compose.foundation.layout.PaddingKt.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion3, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                        composer3.startReplaceGroup(5004770);
                        Context context3 = this.context;
                        boolean zH7 = composer3.changedInstance(context3);
                        Object objM10 = composer3.rememberedValue();
                        if (zH7 || objM10 == Composer.Companion.Empty) {
                            // The text line's click runs DevLogAction with kind 4, rebuilt only
                            // when the context changes or the slot is empty.
                            objM10 = new DevLogAction(4, context3);
                            composer3.updateRememberedValue(objM10);
                        }
                        kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) objM10;
                        composer3.end(false);
                        TextKt.Text(strA03,
                                androidx.compose.foundation.layout.PaddingKt.padding(ClickableKt.clickable(modifierJ3, false,
                                null, action3, 7), 0.0f, 10, 1), j3, jO4, companion2, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer3, 199680, 0, 131024);
                        composer3.end(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
