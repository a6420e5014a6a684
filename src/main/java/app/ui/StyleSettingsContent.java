/*
 * Supplies three Compose content lambdas for notification style settings, chosen by kind and
 * sharing one MutableState and Context. Kind 0 draws a button labelled through
 * ExitDevModeButtonLabel, whose click runs a NotifySettingAction built with code 4. Kind 1 draws a
 * padded column with a section header and two options. They are marked selected when the state
 * holds 0 or 1, and clicking them runs NotifySettingAction codes 7 and 8. Any other kind draws a
 * header, three options mapped to values 1, 0 and 2 through OptionSelectAction, and a footer note.
 * Each click handler is remembered in the composer and rebuilt only when its keys change.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import androidx.compose.material3.TextKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StyleSettingsContent implements Function2 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public StyleSettingsContent(int kind, MutableState state, Context context) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // Nothing changed since the last composition: skip this group.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The group gives the remembered handler a slot of its own, so the lookup
                    // below reads the value stored on the previous pass.
                    composer.startReplaceGroup(-1633490746);
                    Context context = this.context;
                    // composer.changed records the context and reports whether it differs from the
                    // one seen in the last composition.
                    boolean changed = composer.changed(context);
                    Object onClick = composer.rememberedValue();
                    // Keep the click handler across recompositions unless the context changed.
                    if (changed || onClick == Composer.Companion.Empty) {
                        // The handler is built with code 4, the shared state and the context, then
                        // stored, so Button receives the same instance on each pass.
                        onClick = new NotifySettingAction(4, this.state, context);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 action = (Function0) onClick;
                    composer.end(false);
                    ButtonKt.Button(action, null, false, null, null, null, ExitDevModeButtonLabel.buttonContent,
                            composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 1 uses one column, padded by 14, to hold the header and both options.
                    // The column is opened here and closed by the end(true) at the bottom of this
                    // branch.
                    Modifier padded = PaddingKt.padding(Modifier.Companion, 14);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                    app.widgets.ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427701, composer),
                            StringResources_androidKt.stringResource(2131427700, composer), composer, 0, 0);
                    String firstTitle = StringResources_androidKt.stringResource(2131427696, composer);
                    String firstSummary = StringResources_androidKt.stringResource(2131427697, composer);
                    MutableState state = this.state;
                    // The state holds an Int. The first option is selected at 0 and the second at
                    // 1, so any other value leaves both unselected.
                    boolean firstSelected = ((Number) state.getValue()).intValue() == 0;
                    composer.startReplaceGroup(-1633490746);
                    Context context = this.context;
                    boolean firstChanged = composer.changed(context);
                    Object firstClick = composer.rememberedValue();
                    // Empty marks a slot that has never been written, so each handler is created
                    // on first composition even when the context is unchanged.
                    Object empty = Composer.Companion.Empty;
                    if (firstChanged || firstClick == empty) {
                        firstClick = new NotifySettingAction(7, state, context);
                        composer.updateRememberedValue(firstClick);
                    }
                    Function0 firstAction = (Function0) firstClick;
                    composer.end(false);
                    app.widgets.ButtonKt.option(firstTitle, firstSummary, firstSelected, firstAction, composer, 0, 0);
                    String secondTitle = StringResources_androidKt.stringResource(2131427698, composer);
                    String secondSummary = StringResources_androidKt.stringResource(2131427699, composer);
                    boolean secondSelected = ((Number) state.getValue()).intValue() == 1;
                    // Each option has its own replace group, so the two remembered handlers sit in
                    // separate slots and are read back in the same order.
                    composer.startReplaceGroup(-1633490746);
                    boolean secondChanged = composer.changed(context);
                    Object secondClick = composer.rememberedValue();
                    if (secondChanged || secondClick == empty) {
                        secondClick = new NotifySettingAction(8, state, context);
                        composer.updateRememberedValue(secondClick);
                    }
                    Function0 secondAction = (Function0) secondClick;
                    composer.end(false);
                    app.widgets.ButtonKt.option(secondTitle, secondSummary, secondSelected, secondAction, composer, 0, 0);
                    // Closes the column node opened for this kind.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = PaddingKt.padding(modifier, 14);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                    // Unlike kind 1, this header is given no summary text.
                    app.widgets.ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427713, composer),
                            null, composer, 0, 2);
                    // Option labels and the values they stand for, index by index.
                    List labels = CollectionsKt.listOf(new Integer[]{2131427705, 2131427704, 2131427706});
                    // The lists pair up by position, so the option shown second stands for value
                    // 0. When the state holds 0, index 1 is the entry marked selected.
                    List values = CollectionsKt.listOf(new Integer[]{1, 0, 2});
                    // The loop runs inside one replace group, and each pass opens an inner group,
                    // so every option's remembered handler has a slot of its own.
                    composer.startReplaceGroup(-1791274446);
                    int size = values.size();
                    for (int index = 0; index < size; index++) {
                        String label = StringResources_androidKt.stringResource(
                                ((Number) labels.get(index)).intValue(), composer);
                        MutableState state = this.state;
                        boolean selected = ((Number) state.getValue()).intValue()
                                == ((Number) values.get(index)).intValue();
                        composer.startReplaceGroup(-1224400529);
                        // Both the index and the context are keys. A handler is reused only while
                        // the index and the context both match the last pass.
                        boolean indexChanged = composer.changed(index);
                        Context context = this.context;
                        boolean changed = indexChanged | composer.changed(context);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Companion.Empty) {
                            // OptionSelectAction receives the whole values list and the index
                            // rather than the value itself, together with the context and the
                            // shared state.
                            onClick = new OptionSelectAction(values, index, context, state);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 action = (Function0) onClick;
                        composer.end(false);
                        // The selected flag is recomputed from the state on every pass, even when
                        // the handler is reused.
                        app.widgets.ButtonKt.option(label, null, selected, action, composer, 0, 2);
                    }
                    composer.end(false);
                    String footer = StringResources_androidKt.stringResource(2131427712, composer);
                    // Adds 10 of space above the footer and leaves the other sides at zero.
                    Modifier footerModifier = PaddingKt.padding(modifier, 0.0F, 10, 0.0F, 0.0F, 13);
                    long fontSize = TextUnitKt.getSp(11);
                    TextKt.Text(footer, footerModifier,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant,
                            fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            3120, 0, 131056);
                    // Closes the column node opened at the start of this branch.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
