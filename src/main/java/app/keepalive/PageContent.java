/*
 * Draws one of eight Compose blocks, chosen by caseIndex, each time the Compose runtime calls
 * invoke with a Composer and a changed-flags number. Five of the blocks build a padded column node
 * by hand. Each of those starts a reusable node, creates it on first insert or reuses it on
 * recomposition, and pushes the measure policy, composition locals, key hash and modifier. It then
 * emits Text, buttons or nested Box and Row nodes, and closes the node with end(true). Click
 * handlers are mostly held as remembered values keyed on the activity, context or action, so a new
 * handler object is built only when those inputs change. No state is shared between calls except
 * what the Composer's slot table holds.
 */
package app.keepalive;

import android.content.Context;

import com.example.cg8.MainActivity;

import app.ui.MenuEntry;
import app.ui.MainActivityActions;
import app.ui.ProgressState;
import app.ui.UiClickAction;
import app.ui.OpenLinkButtonLabel;
import androidx.compose.foundation.ScrollKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import model.InfoRecord;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import theme.StatusColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.RuntimeOutlines;
import app.widgets.ButtonKt;

import java.util.ArrayList;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;

/**
 * Renders one of several UI blocks chosen by caseIndex. content and extra must match the types
 * that block casts them to, or invoke throws ClassCastException. The pairs are: 0 Action and
 * MutableState, 1 IntRef and Context, 2 ProgressState and MainActivity, 3 Context and String, 4
 * String and ScrollState, 5 ArrayList of MenuEntry and MainActivity, 6 String and MainActivity,
 * any other index InfoRecord and MainActivity.
 */
public final class PageContent implements Function2 {
    /**
     * Picks the block that invoke draws. The values 0 to 6 have their own cases; every other
     * value, negative ones included, falls through to the default info block.
     */
    public final int caseIndex;
    /**
     * Kept as a plain Object and cast again on every invoke. A mismatched type therefore fails
     * during composition, not when the object is built.
     */
    public final Object content;
    /**
     * Second input of the chosen block. In case 2, case 6 and the default block it is the
     * MainActivity whose identity keys the remembered click handlers, so passing a different
     * activity instance rebuilds those handlers on the next pass.
     */
    public final Object extra;

    /**
     * The argument order (content, caseIndex, extra) differs from the field order. Nothing is
     * validated here, so a wrong pairing shows up only when invoke runs.
     */
    public PageContent(Object content, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        // Every case begins the same way. When the low two bits of flags equal 2 and
        // composer.getSkipping() is true, skipToGroupEnd keeps the previous output and nothing
        // else in the case runs.
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group wraps the remember step so its slot stays at a fixed
                        // position. end(false) closes the group before the button is emitted.
                        composer.startReplaceGroup(-1633490746);
                        Function0 action = (Function0) this.content;
                        // changed compares the action by equals with the value stored on the last
                        // pass. It always reads one slot, so it must run on every pass, in the
                        // same order.
                        boolean changed = composer.changed(action);
                        Object remembered = composer.rememberedValue();
                        // Recreate the click handler only when its input changed
                        if (changed || remembered == Composer.Companion.Empty) {
                            // The new StateAction receives the action and the MutableState from
                            // extra. Only the action is checked above, so a different MutableState
                            // alone does not rebuild the handler; the stored one stays in use.
                            remembered = new StateAction(action, (MutableState) this.extra, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // The button's label content comes from PageButtonTexts.okText rather than
                        // from a string resource read in this block.
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, PageButtonTexts.okText,
                                composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Modifier.Companion is the empty modifier. Every child modifier below is
                        // built from it, not from padded, so the padding of 14 applies only to the
                        // column itself.
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 14);
                        // Column layout: children stack from the top and align to the start edge.
                        MeasurePolicy measureBlocks = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Companion.Start, composer, 0);
                        // These steps inline a Layout call. They capture the compound key hash and
                        // the current composition locals, and materialize the modifier, before the
                        // node is started. They must come before startReusableNode.
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        // composer.inserting is true on the first composition of this position.
                        // Then a new UI node is built from the constructor. On later passes
                        // useNode reuses the node already in the tree.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters run on every pass. Updater.set applies a value to the node
                        // only while inserting or when it differs from the value stored last time.
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measureBlocks);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        // The key hash is applied only on insert or when the stored hash differs
                        // from the current one, for example after this block moves to a different
                        // position in the composition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The title is 18sp, semibold, in the theme's onSurface color. The tap
                        // handler UiClickAction gets the IntRef and the Context; it is built
                        // inline, not remembered, so a new handler object is created on every
                        // recomposition.
                        String title = StringResources_androidKt.stringResource(2131427336, composer);
                        long titleSize = TextUnitKt.getSp(18);
                        FontWeight weight = FontWeight.SemiBold;
                        CompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                        long titleColor = ((ColorScheme) composer.consume(colorsLocal)).onSurface;
                        TextKt.Text(title,
                                ClickableKt.clickable(modifier, false, null,
                                new UiClickAction((IntRef) this.content, 7, (Context) this.extra), 7), titleColor,
                                titleSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
                        // The subtitle sits 4 below the title, at the smaller 12sp, in
                        // onSurfaceVariant.
                        String subtitle = StringResources_androidKt.stringResource(2131427925, composer);
                        Modifier subtitlePadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 4, 0.0F, 0.0F, 13);
                        long subtitleSize = TextUnitKt.getSp(12);
                        TextKt.Text(subtitle, subtitlePadding, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant,
                                subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        // end(true) closes the node opened by startReusableNode, which finishes
                        // the column's children.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 14);
                        MeasurePolicy measureBlocks = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, measureBlocks);
                        NodeSetter setLocalMap = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.set(composer, setLocalMap, localMap);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.set(composer, setModifier, materialized);
                        // Every later section reads this ProgressState once per pass. A section
                        // whose text is empty, or whose flag is false, emits nothing.
                        ProgressState pageState = (ProgressState) this.content;
                        long emptySize = TextUnitKt.getSp(12);
                        CompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                        TextKt.Text("", null, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, emptySize, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // Each optional section has its own replace group. A section that appears
                        // or disappears then changes only its own group, and the slots of the
                        // sections after it keep their positions.
                        composer.startReplaceGroup(-661799912);
                        if (pageState.status.length() > 0) {
                            String status = pageState.status;
                            Modifier statusPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13);
                            long statusSize = TextUnitKt.getSp(13);
                            FontWeight weight = FontWeight.SemiBold;
                            // The status color follows success: StatusColors.positive when it is
                            // true, StatusColors.negative when it is false.
                            TextKt.Text(status, statusPadding,
                                    pageState.success ? StatusColors.positive : StatusColors.negative, statusSize,
                                    weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-661789881);
                        if (pageState.detail.length() > 0) {
                            String detail = pageState.detail;
                            Modifier detailPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
                            long detailSize = TextUnitKt.getSp(11);
                            TextKt.Text(detail, detailPadding, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant,
                                    detailSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-661782321);
                        // The log section alone passes an explicit 18sp line height, which spaces
                        // its 12sp lines further apart than the other texts.
                        if (pageState.log.length() > 0) {
                            String log = pageState.log;
                            Modifier logPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13);
                            long logSize = TextUnitKt.getSp(12);
                            long logLineHeight = TextUnitKt.getSp(18);
                            TextKt.Text(log, logPadding, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant,
                                    logSize, null, null, 0L, null, logLineHeight, 0, false, 0, 0, null, composer, 3120, 6,
                                    130032);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-661772815);
                        if (pageState.showProgress) {
                            // Progress bar: a rounded track with a filled part sized by the percentage
                            Modifier trackWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                    androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 10, 0.0F, 0.0F, 13), 1.0F);
                            // The track and the fill share a height of 6 and a corner radius of 3.
                            // The radius is half the height, so both ends of the bar are fully
                            // rounded and the fill's ends match the track's.
                            float barHeight = 6;
                            Modifier track = androidx.compose.foundation.layout.SizeKt.height(trackWidth, barHeight);
                            long trackColor = ((ColorScheme) composer.consume(colorsLocal)).surfaceVariant;
                            float cornerRadius = 3;
                            Modifier trackBackground = androidx.compose.foundation.BackgroundKt.background(track, trackColor,
                                    RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
                            // The track is a Box node built with the same create-or-reuse steps as
                            // the column. It reuses the column's constructor and setters, but
                            // captures its own key hash and composition locals because it sits at
                            // a deeper position.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, trackBackground);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, boxPolicy);
                            Updater.set(composer, setLocalMap, boxLocalMap);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                RuntimeOutlines.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, boxModifier);
                            // The fill width is percent / 100 of the track. For example, percent
                            // 45 gives fillMaxWidth(0.45F), 0 leaves only the track visible, and
                            // 100 fills it.
                            BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(
                                    androidx.compose.foundation.layout.SizeKt.height(
                                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, pageState.percent / 100.0F),
                                    barHeight), ((ColorScheme) composer.consume(colorsLocal)).primary,
                                    RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), composer, 0);
                            // This closes the track Box node. The progress text that follows is a
                            // child of the column again.
                            composer.end(true);
                            String progressText = pageState.progressText;
                            Modifier progressPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
                            long progressSize = TextUnitKt.getSp(11);
                            TextKt.Text(progressText, progressPadding,
                                    ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, progressSize, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-661742137);
                        // The activity is read from extra before the action branch, so the
                        // optional action button and the always-shown close button key their
                        // handlers on the same instance.
                        boolean showAction = pageState.showAction;
                        Object empty = Composer.Companion.Empty;
                        MainActivity activity = (MainActivity) this.extra;
                        if (showAction) {
                            String actionLabel = StringResources_androidKt.stringResource(2131428009, composer);
                            // Remembers SessionActions(activity, 23). changedInstance compares by
                            // identity, so the handler is rebuilt only for a different activity
                            // object or when nothing is stored yet.
                            composer.startReplaceGroup(5004770);
                            boolean activityChanged = composer.changedInstance(activity);
                            Object remembered = composer.rememberedValue();
                            if (activityChanged || remembered == empty) {
                                remembered = new SessionActions(activity, 23);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.end(false);
                            // A full-width primary button, padded 10 above.
                            ButtonKt.primaryButton(actionLabel, onClick,
                                    androidx.compose.foundation.layout.PaddingKt.padding(
                                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 10, 0.0F, 0.0F, 13),
                                    composer, 384, 0);
                        }
                        composer.end(false);
                        // The close button sits outside any conditional group, so it is drawn
                        // whenever this block is not skipped. Its own remember group holds
                        // SessionActions(activity, 24).
                        String closeLabel = StringResources_androidKt.stringResource(2131428006, composer);
                        composer.startReplaceGroup(5004770);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object remembered = composer.rememberedValue();
                        if (activityChanged || remembered == empty) {
                            remembered = new SessionActions(activity, 24);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        ButtonKt.secondaryButton(closeLabel, onClick,
                                androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 10, 0.0F, 0.0F, 13), composer, 384,
                                0);
                        // Closes the column node opened at the start of this case.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1633490746);
                        Context context = (Context) this.content;
                        // changedInstance checks the context by identity; changed checks the url
                        // by equals.
                        boolean contextChanged = composer.changedInstance(context);
                        String url = (String) this.extra;
                        // The non-short-circuit | makes both checks run on every pass. Each check
                        // reads its own slot, and with || the url check would be skipped whenever
                        // the context changed, which would shift the slots read afterwards.
                        boolean changed = contextChanged | composer.changed(url);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.Empty) {
                            // The handler is rebuilt when either the context or the url differs
                            // from the last pass, or on first composition.
                            remembered = new UiClickAction(context, 8, url);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // The button content is OpenLinkButtonLabel.buttonContent, so the visible
                        // label does not depend on the url.
                        androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, OpenLinkButtonLabel.buttonContent,
                                composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A single line of text in the shared line font, scrolled by the
                        // ScrollState held in extra.
                        String line = (String) this.content;
                        long fontSize = TextUnitKt.getSp(11);
                        long lineHeight = TextUnitKt.getSp(15);
                        FontFamily font = FontFamily.Monospace;
                        long color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                        // heightIn sets a maximum of 420 and no minimum. Shorter text takes its
                        // natural height; taller text stays at 420 and scrolls through the
                        // ScrollState from extra, which holds the scroll position across
                        // recompositions.
                        TextKt.Text(line,
                                ScrollKt.verticalScroll(
                                androidx.compose.foundation.layout.SizeKt.heightIn(Modifier.Companion, 0.0F, 420, 1),
                                (ScrollState) this.extra), color, fontSize, null, font, 0L, null, lineHeight, 0, false,
                                0, 0, null, composer, 3072, 6, 129968);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The padding of 14 is applied to a fresh modifier here. The node steps
                        // that follow match those of case 1.
                        Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 14);
                        MeasurePolicy measureBlocks = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measureBlocks);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The section header takes two string resources. It is emitted before the
                        // item group, so it stays the first child of the column whatever the list
                        // holds.
                        ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427930, composer),
                                StringResources_androidKt.stringResource(2131427931, composer), composer, 0, 0);
                        composer.startReplaceGroup(1988552309);
                        // Unchecked cast: the list must hold MenuEntry values and must not be
                        // null. An empty list leaves only the header. The loop stays inside its
                        // own replace group, so a change in item count does not shift the slots
                        // after it.
                        for (MenuEntry item : (ArrayList<MenuEntry>) this.content) {
                            // Every row receives the same MainActivity from extra together with
                            // its own entry.
                            ButtonKt.entryRow((MainActivity) this.extra, item, composer, 0);
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 14);
                        MeasurePolicy measureBlocks = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, measureBlocks);
                        NodeSetter setLocalMap = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.set(composer, setLocalMap, localMap);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.set(composer, setModifier, materialized);
                        // The title is 14sp, semibold, in StatusColors.highlight rather than a
                        // color taken from the theme's ColorScheme.
                        String title = StringResources_androidKt.stringResource(2131427939, composer);
                        long titleSize = TextUnitKt.getSp(14);
                        FontWeight weight = FontWeight.SemiBold;
                        TextKt.Text(title, null, StatusColors.highlight, titleSize, weight, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 199680, 0, 131026);
                        // The gap of 8 is used twice: as the bottom padding under the message and
                        // as the spacing between the two buttons. The two distances therefore stay
                        // equal, and changing gap moves both.
                        float gap = 8;
                        Modifier messagePadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 6, 0.0F, gap, 5);
                        long messageSize = TextUnitKt.getSp(11);
                        long messageColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                        TextKt.Text((String) this.content, messagePadding, messageColor, messageSize, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        // Two buttons laid out side by side with a fixed gap
                        MeasurePolicy rowBlocks = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(gap), Alignment.Companion.Top,
                                composer, 6);
                        int rowKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        // The row gets the plain modifier, so it has no padding beyond the
                        // column's 14.
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowBlocks);
                        Updater.set(composer, setLocalMap, rowLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, rowModifier);
                        String firstLabel = StringResources_androidKt.stringResource(2131427937, composer);
                        composer.startReplaceGroup(5004770);
                        // Both buttons remember a MainActivityActions built on this one activity,
                        // with 3 for the first and 4 for the second. Each sits in its own replace
                        // group, so the two remembered slots keep separate positions.
                        MainActivity activity = (MainActivity) this.extra;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.Empty;
                        if (activityChanged || remembered == empty) {
                            remembered = new MainActivityActions(activity, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 firstAction = (Function0) remembered;
                        composer.end(false);
                        ButtonKt.secondaryButton(firstLabel, firstAction, RowScope.weight(), composer, 0, 0);
                        String secondLabel = StringResources_androidKt.stringResource(2131427936, composer);
                        composer.startReplaceGroup(5004770);
                        boolean activityChangedAgain = composer.changedInstance(activity);
                        Object rememberedSecond = composer.rememberedValue();
                        if (activityChangedAgain || rememberedSecond == empty) {
                            rememberedSecond = new MainActivityActions(activity, 4);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Function0 secondAction = (Function0) rememberedSecond;
                        composer.end(false);
                        ButtonKt.secondaryButton(secondLabel, secondAction, RowScope.weight(), composer, 0, 0);
                        // The first end(true) closes the row node and the second closes the
                        // column. Dropping or reordering either would leave the node tree
                        // unbalanced.
                        composer.end(true);
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 14);
                        MeasurePolicy measureBlocks = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Companion.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measureBlocks);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            RuntimeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // The title is 14sp, semibold, in onSurface.
                        String title = StringResources_androidKt.stringResource(2131427491, composer);
                        long titleSize = TextUnitKt.getSp(14);
                        FontWeight weight = FontWeight.SemiBold;
                        CompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                        TextKt.Text(title, null, ((ColorScheme) composer.consume(colorsLocal)).onSurface, titleSize,
                                weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        // Each InfoRecord field used below is cast to String. A field holding a
                        // value of another non-null type throws ClassCastException at that line.
                        InfoRecord info = (InfoRecord) this.content;
                        String second = (String) info.model;
                        // sectionGap 8 sets the space above the first info line and above the
                        // link. lineGap 4 sets the space above each of the three info lines that
                        // follow.
                        float sectionGap = 8;
                        ButtonKt.infoLine(second,
                                androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, sectionGap, 0.0F, 0.0F, 13),
                                composer, 48);
                        String third = (String) info.system;
                        float lineGap = 4;
                        ButtonKt.infoLine(third,
                                androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, lineGap, 0.0F, 0.0F, 13),
                                composer, 48);
                        ButtonKt.infoLine((String) info.rom,
                                androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, lineGap, 0.0F, 0.0F, 13),
                                composer, 48);
                        ButtonKt.infoLine((String) info.version,
                                androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, lineGap, 0.0F, 0.0F, 13),
                                composer, 48);
                        // deviceKey is shown as tappable text. Its padding is built first so the
                        // clickable modifier can wrap it.
                        String link = (String) info.deviceKey;
                        Modifier linkPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, sectionGap, 0.0F,
                                0.0F, 13);
                        composer.startReplaceGroup(5004770);
                        MainActivity activity = (MainActivity) this.extra;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object remembered = composer.rememberedValue();
                        // The tap handler MainActivityActions(activity, 5) is rebuilt only when
                        // the activity instance changes or on first composition.
                        if (activityChanged || remembered == Composer.Companion.Empty) {
                            remembered = new MainActivityActions(activity, 5);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        Modifier clickableLink = ClickableKt.clickable(linkPadding, false, null, onClick, 7);
                        long linkSize = TextUnitKt.getSp(11);
                        TextKt.Text(link, clickableLink, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant,
                                linkSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120816);
                        // The hint is 10sp, the smallest text in this block, and sits 6 below the
                        // link.
                        String hint = StringResources_androidKt.stringResource(2131427497, composer);
                        Modifier hintPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13);
                        long hintSize = TextUnitKt.getSp(10);
                        TextKt.Text(hint, hintPadding, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant,
                                hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        // Closes the column node. The info lines, link and hint are all its
                        // children.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
