package app.ui;

import D.p2_2;
import F1.ButtonKt;
import app.keepalive.PushPrefs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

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
                    G.p_2 composer = (G.p_2) obj;
                    // The section is drawn unless the low two bits of the int argument equal 2 and
                    // composer.D() is true, in which case only R() runs.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        S.p_2 modifierF = androidx.compose.foundation.layout.b_2.f(S.m_2.a, 14);
                        r.t_2 columnMeasurePolicy = r.r_2.a(r.j_2.c, S.b_2.p, composer, 0);
                        int i3 = composer.P;
                        G.m0_2 compositionContextM = composer.m();
                        S.p_2 modifierC = S.a_2.c(composer, modifierF);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter = r0.i_2.b;
                        // Every a0() opened for a layout node is closed by the q(true) at the end
                        // of that node, and every W(key) by a q(false) before the next sibling; a
                        // new row must keep these pairs balanced.
                        composer.a0();
                        if (composer.O_3) {
                            composer.l(composeUiNodeSetter);
                        } else {
                            composer.j0();
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer, r0.i_2.e, columnMeasurePolicy);
                        androidx.compose.runtime.EffectsKt.Q(composer, r0.i_2.d, compositionContextM);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey2 = r0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.M(), i3)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i3, composer, i3, composeUiNodeSetterKey2);
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer, r0.i_2.c, modifierC);
                        String stringRes = a.a_2.a0(2131427432, composer);
                        String stringRes2 = a.a_2.a0(2131427431, composer);
                        ButtonKt.sectionHeader(stringRes, stringRes2, composer, 0, 0);
                        // One switch row per boolean preference
                        String strA0 = a.a_2.a0(2131427420, composer);
                        String stringRes3 = a.a_2.a0(2131427421, composer);
                        Context context = this.context;
                        // Handler indexes 0 to 3 must stay matched to the key read for each row:
                        // drag_close, mask_double_tap, edge_swipe, drag_up_full.
                        boolean chatCardEnabled = PushPrefs.isChatCardEnabled(context, "drag_close");
                        composer.W(5004770);
                        boolean zH = composer.h(context);
                        Object objM = composer.M();
                        Object companion = G.l_2.a;
                        // A new handler is built only when composer.h(context) is true or the slot
                        // still holds G.l_2.a; otherwise the stored handler is reused.
                        if (zH || objM == companion) {
                            objM = new PrefToggleHandler(0, context);
                            composer.g0(objM);
                        }
                        composer.q(false);
                        ButtonKt.switchRow(strA0, chatCardEnabled, (kotlin.jvm.functions.Function1) objM, stringRes3, false, composer, 0, 16);
                        String stringRes4 = a.a_2.a0(2131427418, composer);
                        String stringRes5 = a.a_2.a0(2131427419, composer);
                        boolean chatCardEnabled2 = PushPrefs.isChatCardEnabled(context, "mask_double_tap");
                        composer.W(5004770);
                        boolean zH2 = composer.h(context);
                        Object objM2 = composer.M();
                        if (zH2 || objM2 == companion) {
                            objM2 = new PrefToggleHandler(1, context);
                            composer.g0(objM2);
                        }
                        composer.q(false);
                        ButtonKt.switchRow(stringRes4, chatCardEnabled2, (kotlin.jvm.functions.Function1) objM2, stringRes5, false, composer, 0, 16);
                        String stringRes6 = a.a_2.a0(2131427424, composer);
                        String stringRes7 = a.a_2.a0(2131427425, composer);
                        boolean chatCardEnabled3 = PushPrefs.isChatCardEnabled(context, "edge_swipe");
                        composer.W(5004770);
                        boolean zH3 = composer.h(context);
                        Object objM3 = composer.M();
                        if (zH3 || objM3 == companion) {
                            objM3 = new PrefToggleHandler(2, context);
                            composer.g0(objM3);
                        }
                        composer.q(false);
                        ButtonKt.switchRow(stringRes6, chatCardEnabled3, (kotlin.jvm.functions.Function1) objM3, stringRes7, false, composer, 0, 16);
                        String stringRes8 = a.a_2.a0(2131427422, composer);
                        String stringRes9 = a.a_2.a0(2131427423, composer);
                        boolean chatCardEnabled4 = PushPrefs.isChatCardEnabled(context, "drag_up_full");
                        composer.W(5004770);
                        boolean zH4 = composer.h(context);
                        Object objM4 = composer.M();
                        if (zH4 || objM4 == companion) {
                            objM4 = new PrefToggleHandler(3, context);
                            composer.g0(objM4);
                        }
                        kotlin.jvm.functions.Function1 clickHandler = (kotlin.jvm.functions.Function1) objM4;
                        composer.q(false);
                        ButtonKt.switchRow(stringRes8, chatCardEnabled4, clickHandler, stringRes9, false, composer, 0, 16);
                        String str = a.a_2.a0(2131427430, composer);
                        String str2 = a.a_2.a0(2131427429, composer);
                        // The current height is shown as a percentage, so a stored 85 reads "85%".
                        String str3 = PushPrefs.getCardHeightPct(context) + "%";
                        composer.W(-1681425822);
                        int[] iArr = PushPrefs.HEIGHT_PERCENTS;
                        ArrayList arrayList = new ArrayList(3);
                        int i7 = 0;
                        // Only the first three entries of HEIGHT_PERCENTS become options, so the
                        // array needs at least three.
                        while (i7 < 3) {
                            int i8 = iArr[i7];
                            int iIntValue;
                            // Heights 80 and 85 get their own labels and any other height shares
                            // 2131427426; each branch opens its own W key, so each case's label
                            // sits in a separate group.
                            if (i8 == 80) {
                                composer.W(-513350401);
                                iIntValue = 2131427427;
                            } else if (i8 == 85) {
                                composer.W(-513352705);
                                iIntValue = 2131427428;
                            } else {
                                composer.W(-513348033);
                                iIntValue = 2131427426;
                            }
                            String strA02 = a.a_2.a0(iIntValue, composer);
                            composer.q(false);
                            composer.W(-1633490746);
                            // The save handler is rebuilt when either the context or this option's
                            // height changes, so each option keeps a handler built with its own
                            // height.
                            boolean zH5 = composer.h(context) | composer.d(i8);
                            Object objM5 = composer.M();
                            if (zH5 || objM5 == companion) {
                                objM5 = new PrefSaveHandler(i8, context);
                                composer.g0(objM5);
                            }
                            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) objM5;
                            composer.q(false);
                            // Each option pairs its label with its save action, in array order.
                            arrayList.add(new kotlin.Pair(strA02, action));
                            i7++;
                        }
                        composer.q(false);
                        ButtonKt.optionRow(str, str3, arrayList, str2, composer, 0);
                        composer.q(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    G.p_2 composer2 = (G.p_2) obj;
                    // This kind repeats the skip check and column setup of kind 0.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                        composer2.R();
                    } else {
                        S.m_2 modifierCompanion = S.m_2.a;
                        S.p_2 modifierF2 = androidx.compose.foundation.layout.b_2.f(modifierCompanion, 14);
                        r.t_2 columnMeasurePolicy2 = r.r_2.a(r.j_2.c, S.b_2.p, composer2, 0);
                        int i9 = composer2.P;
                        G.m0_2 compositionContextM2 = composer2.m();
                        S.p_2 modifierC2 = S.a_2.c(composer2, modifierF2);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter2 = r0.i_2.b;
                        composer2.a0();
                        if (composer2.O_3) {
                            composer2.l(composeUiNodeSetter2);
                        } else {
                            composer2.j0();
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.e, columnMeasurePolicy2);
                        androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.d, compositionContextM2);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey4 = r0.i_2.f;
                        if (composer2.O_3 || !Intrinsics.areEqual(composer2.M(), i9)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i9, composer2, i9, composeUiNodeSetterKey4);
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.c, modifierC2);
                        ButtonKt.sectionHeader(a.a_2.a0(2131427713, composer2), null, composer2, 0, 2);
                        composer2.W(1849434622);
                        Object objM6 = composer2.M();
                        Object composerCompanion2 = G.l_2.a;
                        androidx.compose.runtime.StructuralEqualityPolicy statePolicy = androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE;
                        Context context2 = this.context;
                        // The override state is read from notify_style_dev_prefs only while the
                        // slot is empty, with no context check, so a later change to that
                        // preference elsewhere is not picked up while this state is kept.
                        if (objM6 == composerCompanion2) {
                            objM6 = androidx.compose.runtime.EffectsKt.I(context2.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                    .getBoolean("dev_override", false), statePolicy);
                            composer2.g0(objM6);
                        }
                        G.b0_2 mutableState = (G.b0_2) objM6;
                        composer2.q(false);
                        String str4 = a.a_2.a0(2131427709, composer2);
                        boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        String stringRes10 = a.a_2.a0(2131427710, composer2);
                        composer2.W(-1633490746);
                        boolean zH6 = composer2.h(context2);
                        Object objM7 = composer2.M();
                        if (zH6 || objM7 == composerCompanion2) {
                            // The toggle handler receives the same mutableState that drives the
                            // switch and decides below whether the style options show.
                            objM7 = new PrefToggleListener(1, mutableState, context2);
                            composer2.g0(objM7);
                        }
                        composer2.q(false);
                        ButtonKt.switchRow(str4, zBooleanValue, (kotlin.jvm.functions.Function1) objM7, stringRes10, false, composer2, 0, 16);
                        // The style options and their hint appear only while the override is on;
                        // otherwise a single hint text takes their place, under a different W key.
                        if (((Boolean) mutableState.getValue()).booleanValue()) {
                            composer2.W(-1514586566);
                            composer2.W(1849434622);
                            Object objM8 = composer2.M();
                            if (objM8 == composerCompanion2) {
                                int i10 = context2.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0)
                                        .getInt("dev_style", 1);
                                // Stored values outside 0..3 fall back to 1
                                objM8 = androidx.compose.runtime.EffectsKt.I(i10 < 0 || i10 > 3 ? 1 : i10, statePolicy);
                                composer2.g0(objM8);
                            }
                            G.b0_2 mutableState2 = (G.b0_2) objM8;
                            composer2.q(false);
                            // Three labels give rows 0 to 2, while the clamp above keeps a stored
                            // 3; in that case no row is drawn as selected.
                            List listI0 = ArraysKt.asList(new Integer[]{2131427704, 2131427705, 2131427706});
                            composer2.W(-880129793);
                            int size = listI0.size();
                            int i12 = 0;
                            while (i12 < size) {
                                // A row counts as selected when the stored style equals its index;
                                // its dot then uses colour a, and colour r otherwise.
                                boolean z3 = ((Number) mutableState2.getValue()).intValue() == i12;
                                S.g_2 horizontalAlignment = S.b_2.n;
                                S.p_2 modifierC3 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                                composer2.W(-1746271574);
                                // The select action is rebuilt when the row index or the context
                                // changes, so each row keeps an action bound to its own index.
                                boolean zD = composer2.d(i12) | composer2.h(context2);
                                Object objM9 = composer2.M();
                                if (zD || objM9 == composerCompanion2) {
                                    objM9 = new DevStyleSelectAction(i12, mutableState2, context2);
                                    composer2.g0(objM9);
                                }
                                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) objM9;
                                composer2.q(false);
                                // The click is attached to the whole row's modifier, not only to
                                // the dot.
                                S.p_2 modifierE = androidx.compose.foundation.a_2.e(
                                        androidx.compose.foundation.layout.b_2.j(modifierC3, 0.0f, 10, 0.0f, 0.0f, 13), false,
                                        null, action2, 7);
                                r.P_2 rowMeasurePolicy = r.O_2.a(r.j_2.a, horizontalAlignment, composer2, 48);
                                int i13 = composer2.P;
                                G.m0_2 compositionContextM3 = composer2.m();
                                S.p_2 modifierC4 = S.a_2.c(composer2, modifierE);
                                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                                androidx.compose.ui.node.NodeConstructor composeUiNodeSetter3 = r0.i_2.b;
                                composer2.a0();
                                if (composer2.O_3) {
                                    composer2.l(composeUiNodeSetter3);
                                } else {
                                    composer2.j0();
                                }
                                androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.e, rowMeasurePolicy);
                                androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.d, compositionContextM3);
                                androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey5 = r0.i_2.f;
                                if (composer2.O_3 || !Intrinsics.areEqual(composer2.M(), i13)) {
                                    androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i13, composer2, i13, composeUiNodeSetterKey5);
                                }
                                androidx.compose.runtime.EffectsKt.Q(composer2, r0.i_2.c, modifierC4);
                                S.p_2 modifierJ = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 18);
                                long jA;
                                if (z3) {
                                    composer2.W(619389573);
                                    jA = ((D.F_2) composer2.k(D.H_2.a)).a;
                                    composer2.q(false);
                                } else {
                                    composer2.W(619392108);
                                    jA = ((D.F_2) composer2.k(D.H_2.a)).r;
                                    composer2.q(false);
                                }
                                r.n_2.a(androidx.compose.foundation.a_2.b(modifierJ, jA, w.e_2.a(9)), composer2, 0);
                                // The label id comes from listI0 at the same index, so label order
                                // must match style numbers 0 to 2.
                                String stringRes11 = a.a_2.a0(((Number) listI0.get(i12)).intValue(), composer2);
                                S.p_2 modifierJ2 = androidx.compose.foundation.layout.b_2.j(modifierCompanion, 10, 0.0f, 0.0f, 0.0f, 14);
                                long jO = a.a_2.O(13);
                                p2_2.b(stringRes11, modifierJ2, ((D.F_2) composer2.k(D.H_2.a)).q, jO, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer2, 3120, 0, 131056);
                                composer2.q(true);
                                i12++;
                            }
                            composer2.q(false);
                            String str5 = a.a_2.a0(2131427708, composer2);
                            p2_2.b(str5, androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((D.F_2) composer2.k(D.H_2.a)).s, a.a_2.O(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 3120, 0, 131056);
                            composer2.q(false);
                        } else {
                            composer2.W(-1512438018);
                            String str6 = a.a_2.a0(2131427711, composer2);
                            long jO3 = a.a_2.O(11);
                            p2_2.b(str6, androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13),
                                    ((D.F_2) composer2.k(D.H_2.a)).s, jO3, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 3120, 0, 131056);
                            composer2.q(false);
                        }
                        composer2.q(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    G.p_2 composer3 = (G.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                        composer3.R();
                    } else {
                        S.m_2 modifierCompanion3 = S.m_2.a;
                        S.p_2 modifierF3 = androidx.compose.foundation.layout.b_2.f(modifierCompanion3, 14);
                        r.t_2 columnMeasurePolicy4 = r.r_2.a(r.j_2.c, S.b_2.p, composer3, 0);
                        int i16 = composer3.P;
                        G.m0_2 compositionContextM5 = composer3.m();
                        S.p_2 modifierC6 = S.a_2.c(composer3, modifierF3);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        androidx.compose.ui.node.NodeConstructor composeUiNodeSetter4 = r0.i_2.b;
                        composer3.a0();
                        if (composer3.O_3) {
                            composer3.l(composeUiNodeSetter4);
                        } else {
                            composer3.j0();
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer3, r0.i_2.e, columnMeasurePolicy4);
                        androidx.compose.runtime.EffectsKt.Q(composer3, r0.i_2.d, compositionContextM5);
                        androidx.compose.ui.node.NodeSetter composeUiNodeSetterKey6 = r0.i_2.f;
                        if (composer3.O_3 || !Intrinsics.areEqual(composer3.M(), i16)) {
                            androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(i16, composer3, i16, composeUiNodeSetterKey6);
                        }
                        androidx.compose.runtime.EffectsKt.Q(composer3, r0.i_2.c, modifierC6);
                        ButtonKt.sectionHeader(a.a_2.a0(2131427716, composer3), a.a_2.a0(2131427715, composer3), composer3, 0, 0);
                        String strA03 = a.a_2.a0(2131427714, composer3);
                        long jO4 = a.a_2.O(13);
                        F0.l_2 companion2 = F0.l_2.h;
                        long j3 = ((D.F_2) composer3.k(D.H_2.a)).a;
                        S.p_2 modifierJ3 = androidx.compose.foundation.layout.b_2.j(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion3, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                        composer3.W(5004770);
                        Context context3 = this.context;
                        boolean zH7 = composer3.h(context3);
                        Object objM10 = composer3.M();
                        if (zH7 || objM10 == G.l_2.a) {
                            // The text line's click runs DevLogAction with kind 4, rebuilt only
                            // when the context changes or the slot is empty.
                            objM10 = new DevLogAction(4, context3);
                            composer3.g0(objM10);
                        }
                        kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) objM10;
                        composer3.q(false);
                        p2_2.b(strA03,
                                androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.e(modifierJ3, false,
                                null, action3, 7), 0.0f, 10, 1), j3, jO4, companion2, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer3, 199680, 0, 131024);
                        composer3.q(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
