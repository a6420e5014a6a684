/*
 * Nine composable bodies share one Function2 class, and the kind fixed at construction chooses
 * which one invoke runs. Kind 0 reads state as a Boolean and draws a small label whose text and
 * color follow it. Kinds 3 to 5 read it as a MessageStats and lay out cards of totals, size, date,
 * category counts and top sessions. Any kind outside 0 to 7 reads it as a Number to choose between
 * two messages. Kinds 1, 2, 6 and 7 emit buttons whose click actions are FlagSetAction objects
 * built from a fixed code and the same state. Every body either skips as a whole or emits its full
 * tree, opening and closing nodes and groups in matched pairs so the Composer's slots stay aligned
 * across recompositions.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import app.keepalive.MessageStats;
import app.keepalive.SessionSummary;
import app.widgets.ButtonKt;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implementing Function2 lets an instance be passed wherever Compose expects a composable lambda
 * taking a Composer and a changed-flags int. Both fields are final, so a given instance always
 * renders the same kind.
 */
public final class StorageScreenLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 7 each have their own case, and any other value,
     * negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Read as a Boolean by kind 0, as a MessageStats by kinds 3 to 5 and as a Number by the
     * default branch, and handed as is to FlagSetAction by kinds 1, 2, 6 and 7. A value of any
     * other type makes the cast in the reading kind throw, and a null value fails when it is
     * unboxed or its fields are read.
     */
    public final MutableState state;

    /**
     * Neither argument is checked here, so a mismatched kind and state type only shows up at the
     * first invoke.
     */
    public StorageScreenLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * In every kind, composerArg must be a Composer and changedArg a Number, and Unit.INSTANCE is
     * returned. When the low two bits of changedArg equal 2 and getSkipping() is true, the kind only
     * calls skipToGroupEnd() and emits nothing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each kind is a separate composable body sharing this class
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading enabled in this body subscribes it to the state, so a change to the
                    // Boolean recomposes this kind and switches both the text resource and the
                    // color together.
                    State enabled = this.state;
                    // true selects resource 2131427685 and false selects 2131427684.
                    String label = StringResources_androidKt.stringResource(((Boolean) enabled.getValue()).booleanValue() ? 2131427685 : 2131427684, composer);
                    // Size 12 sp and SemiBold weight are fixed; only the text and the color depend
                    // on the state.
                    long fontSize = TextUnitKt.getSp(12);
                    FontWeight fontWeight = FontWeight.SemiBold;
                    long textColor;
                    // Each branch has its own startReplaceGroup key and its own end(false); keep the pair inside the
                    // branch.
                    if ((Boolean) enabled.getValue()) {
                        composer.startReplaceGroup(-1769160761);
                        // consume reads LocalColorScheme from the nearest provider, so the color
                        // follows whatever theme encloses this body.
                        textColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1769158736);
                        textColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                        composer.end(false);
                    }
                    // The three trailing ints are the changed and default masks for this Text
                    // call. They must stay in step with which positional arguments carry real
                    // values, so changing an argument here means updating them as well.
                    TextKt.Text(label, null, textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Groups are identified by key and position, so the key 5004770 can also
                    // appear in kinds 2, 6 and 7, and twice in a row within kind 6.
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is built only while the value read by rememberedValue() equals Composer.Companion.Empty, and is
                    // then stored with updateRememberedValue. Otherwise the earlier object is reused as is.
                    if (rememberedValue == Composer.Companion.Empty) {
                        // The code handed to FlagSetAction is what sets the button kinds apart: 9
                        // here, 11 in kind 2, 25 and 26 in kind 6, and 27 in kind 7.
                        rememberedValue = new FlagSetAction(9, this.state);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    // The replace group closes before TextButton, so the button's own groups sit
                    // after it rather than inside. Moving this call below TextButton would change
                    // the slot layout that earlier compositions recorded.
                    composer.end(false);
                    // The button's content is the composable held in DialogButtonTexts.okText. The
                    // two trailing ints are the changed and default masks tied to which arguments
                    // are passed.
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, DialogButtonTexts.okText, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.Empty) {
                        // Differs from kind 1 only in the code 11 and in showing
                        // DialogButtonTexts.cancelText.
                        rememberedValue2 = new FlagSetAction(11, this.state);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action2 = (Function0) rememberedValue2;
                    composer.end(false);
                    androidx.compose.material3.ButtonKt.TextButton(action2, null, false, null, null, null, DialogButtonTexts.cancelText, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A padded column holds a header and two full-width rows. Each startReusableNode() is closed
                    // by a later end(true): the first closes the first row, and the last two close
                    // the second row and then the column.
                    Modifier.Companion companion = Modifier.Companion;
                    // A padding of 14 applies on all four sides of the column.
                    Modifier paddedModifier = PaddingKt.padding(companion, 14);
                    // Children stack from the top and align to the start edge. The trailing 0 is
                    // this call's changed mask.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    // The key, the local map and the materialized modifier are all read before
                    // startReusableNode(); keep that order for every new node.
                    int compoundKey = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // One constructor reference serves the column and both rows, because each of
                    // them is the same kind of layout node.
                    NodeConstructor factory = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    // inserting is true while the composer adds new content, such as on the first
                    // composition, so a fresh node is created. Otherwise the node already recorded
                    // at this position is reused, and only its properties are refreshed by the
                    // setters below.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    // Updater.set writes a value into the node only while inserting or when it
                    // differs from the value stored last time. A recomposition that yields the
                    // same policy therefore leaves the node untouched.
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    // The resolved locals let the node see the composition locals that were
                    // current where it was emitted.
                    Updater.set(composer, setLocalMap, localMap);
                    NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The key hash is written only when inserting is set or rememberedValue() returns something other
                    // than compoundKey.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        // Writes the key hash into the node and remembers it in the slot. On the
                        // next pass the comparison above then matches for as long as the key stays
                        // the same.
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer, setModifier, materialized);
                    // The header receives a title and a second string, with 0 and 0 as its
                    // trailing ints. Kinds 4 to 6 pass null for the second string and a different
                    // last int.
                    ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427876, composer), StringResources_androidKt.stringResource(2131427877, composer), composer, 0, 0);
                    Modifier fillModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    float spacing = 10;
                    // Each row spans the full width, and of the four sides only the top receives
                    // the 10; the others are passed as 0.
                    Modifier paddedTop = PaddingKt.padding(fillModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
                    Arrangement.Horizontal arrangement = Arrangement.Start;
                    Alignment.Vertical alignment = Alignment.Companion.Top;
                    // Row children are placed from the start edge and aligned to the top. The
                    // three cells below each receive the modifier from RowScope.weight().
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
                    int compoundKey2 = composer.compoundKeyHash;
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, paddedTop);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    Updater.set(composer, setLocalMap, localMap2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey2)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey2, composer, compoundKey2, setCompositeKeyHash);
                    }
                    Updater.set(composer, setModifier, materialized2);
                    String label = StringResources_androidKt.stringResource(2131427894, composer);
                    State stats = this.state;
                    // Each cell calls stats.getValue() again and shows its field through
                    // String.valueOf. Every read subscribes this body, so any replacement of the
                    // MessageStats redraws the whole card.
                    ButtonKt.labeledValue(label, String.valueOf(((MessageStats) stats.getValue()).total), RowScope.weight(), composer, 0);
                    ButtonKt.labeledValue(StringResources_androidKt.stringResource(2131427896, composer), String.valueOf(((MessageStats) stats.getValue()).unread), RowScope.weight(), composer, 0);
                    ButtonKt.labeledValue(StringResources_androidKt.stringResource(2131427892, composer), String.valueOf(((MessageStats) stats.getValue()).sessionCount), RowScope.weight(), composer, 0);
                    composer.end(true);
                    // Built in the same way as the first row, so both rows get the same width and
                    // top spacing.
                    Modifier paddedTop2 = PaddingKt.padding(SizeKt.fillMaxWidth(companion,
                            1.0F), 0.0F, spacing, 0.0F, 0.0F, 13);
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
                    int compoundKey3 = composer.compoundKeyHash;
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, paddedTop2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, rowPolicy2);
                    Updater.set(composer, setLocalMap, localMap3);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey3)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey3, composer, compoundKey3, setCompositeKeyHash);
                    }
                    Updater.set(composer, setModifier, materialized3);
                    String label2 = StringResources_androidKt.stringResource(2131427893, composer);
                    // Worked examples: 500,000 bytes gives 500,000 / 1024 = 488, shown as 488 KB.
                    // 2,621,440 bytes is in the MB branch and shows 2.5 MB.
                    long sizeBytes = ((MessageStats) stats.getValue()).dbSize;
                    // KB below one megabyte, otherwise MB with one decimal
                    String sizeText;
                    // Zero and negative sizes both show 0 KB.
                    if (sizeBytes <= 0L) {
                        sizeText = "0 KB";
                    } else if (sizeBytes < 1048576L) {
                        // Integer division truncates, so 1,048,575 bytes gives 1023 KB and this
                        // branch never shows 1024 KB.
                        sizeText = sizeBytes / 1024 + " KB";
                    } else {
                        // Multiplying by 10 before dividing keeps one decimal digit. For example,
                        // 2,621,440 * 10 = 26,214,400, which divided by 1,048,576 gives 25 tenths;
                        // 1,100,000 bytes gives 10 tenths, because the remainder is dropped.
                        int tenthsMb = (int) (sizeBytes * 10 / 1048576);
                        // tenthsMb / 10 gives the whole megabytes and tenthsMb % 10 the single
                        // decimal digit. No number formatting is involved, so the separator is
                        // always a dot, for example 25 becomes "2.5 MB".
                        sizeText = tenthsMb / 10 + "." + tenthsMb % 10 + " MB";
                    }
                    ButtonKt.labeledValue(label2, sizeText, RowScope.weight(), composer, 0);
                    String label3 = StringResources_androidKt.stringResource(2131427888, composer);
                    // This startReplaceGroup group spans the whole date choice and is closed by the end(false) after
                    // it.
                    composer.startReplaceGroup(1973198750);
                    String lastDate;
                    // Only a positive oldestTs is formatted. Zero or a negative value shows
                    // resource 2131427887, the same text kind 5 uses for an empty title.
                    if (((MessageStats) stats.getValue()).oldestTs > 0L) {
                        long lastMessageMs = ((MessageStats) stats.getValue()).oldestTs;
                        try {
                            // oldestTs is treated as milliseconds since the epoch and formatted in
                            // the default locale and time zone. A new SimpleDateFormat is built on
                            // every pass, because that class holds mutable state.
                            lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(lastMessageMs));
                        } catch (Throwable e) {
                            // Any failure while formatting leaves an empty value instead of ending
                            // the composition.
                            lastDate = "";
                        }
                    } else {
                        // This stringResource call is composable and runs only on this path. The
                        // replace group around the choice lets its contents change when oldestTs
                        // crosses zero without shifting the slots of the cells that follow.
                        lastDate = StringResources_androidKt.stringResource(2131427887, composer);
                    }
                    composer.end(false);
                    ButtonKt.labeledValue(label3, lastDate, RowScope.weight(), composer, 0);
                    // The Spacer gives this row a third weighted child, matching the three
                    // weighted cells in the first row.
                    SpacerKt.Spacer(composer, RowScope.weight());
                    composer.end(true);
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same padded column as in kind 3, but with no rows: the four counts stack
                    // directly under the header.
                    Modifier paddedModifier2 = PaddingKt.padding(Modifier.Companion, 14);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int compoundKey4 = composer.compoundKeyHash;
                    CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, paddedModifier2);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor factory2 = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy2);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap4);
                    NodeSetter setCompositeKeyHash2 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey4)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey4, composer, compoundKey4, setCompositeKeyHash2);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized4);
                    // The header gets no second line, only a title, and a different trailing int
                    // from kind 3.
                    ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427873, composer), null, composer, 0, 2);
                    String label5 = StringResources_androidKt.stringResource(2131427798, composer);
                    State stats2 = this.state;
                    // labeledNumber receives each count directly, in the order private, group,
                    // channel and other, with no String.valueOf as in kind 3.
                    ButtonKt.labeledNumber(label5, ((MessageStats) stats2.getValue()).privateCount, composer, 0);
                    ButtonKt.labeledNumber(StringResources_androidKt.stringResource(2131427778, composer), ((MessageStats) stats2.getValue()).groupCount, composer, 0);
                    ButtonKt.labeledNumber(StringResources_androidKt.stringResource(2131427761, composer), ((MessageStats) stats2.getValue()).channelCount, composer, 0);
                    ButtonKt.labeledNumber(StringResources_androidKt.stringResource(2131427889, composer), ((MessageStats) stats2.getValue()).otherCount, composer, 0);
                    // This single end(true) closes the column opened by the one startReusableNode() above.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion2 = Modifier.Companion;
                    Modifier paddedModifier3 = PaddingKt.padding(companion2, 14);
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int compoundKey5 = composer.compoundKeyHash;
                    CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, paddedModifier3);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor factory3 = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy3);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap5);
                    NodeSetter setCompositeKeyHash3 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey5)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey5, composer, compoundKey5, setCompositeKeyHash3);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized5);
                    // The header is emitted once, before the loop, so it appears even when
                    // topSessions is empty.
                    ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427878, composer), null, composer, 0, 2);
                    // This startReplaceGroup wraps the whole loop and is closed by the end(false) after it.
                    composer.startReplaceGroup(-680773701);
                    // An empty list shows only the header. Every element must be a SessionSummary or the
                    // cast fails.
                    ArrayList top = ((MessageStats) this.state.getValue()).topSessions;
                    // Each entry emits its own row node in list order. The rows carry no key, so
                    // adding or removing an entry makes later entries reuse the nodes at the
                    // positions they move into.
                    for (Object item : top) {
                        SessionSummary entry = (SessionSummary) item;
                        Alignment.Vertical centerAlignment = Alignment.Companion.CenterVertically;
                        Modifier fillModifier3 = SizeKt.fillMaxWidth(companion2, 1.0F);
                        float spacing2 = 8;
                        // Each row gets 8 of top padding, and the same 8 also sizes the Spacer
                        // between the title and the count.
                        Modifier paddedItem = PaddingKt.padding(fillModifier3, 0.0F, spacing2, 0.0F, 0.0F, 13);
                        // CenterVertically lines up the title and count texts, which have
                        // different font sizes. The 48 is this call's changed mask, unlike the 0
                        // passed for the top-aligned rows of kind 3.
                        MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerAlignment, composer, 48);
                        int itemKey = composer.compoundKeyHash;
                        CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedItem = ComposedModifierKt.materializeModifier(composer, paddedItem);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor itemFactory = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, itemPolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, itemLocalMap);
                        NodeSetter setItemKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), itemKey)) {
                            RuntimeOutlines.applyCompositeKeyHash(itemKey, composer, itemKey, setItemKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materializedItem);
                        // This inner startReplaceGroup and end(false) wrap only the fallback lookup.
                        composer.startReplaceGroup(1857487641);
                        String label6 = entry.title;
                        // An empty title shows resource 2131427887, the same text kind 3 shows
                        // when oldestTs is not positive.
                        if (label6.length() == 0) {
                            label6 = StringResources_androidKt.stringResource(2131427887, composer);
                        }
                        composer.end(false);
                        Object[] formatArgs = new Object[1];
                        Modifier textModifier = RowScope.weight();
                        long fontSize = TextUnitKt.getSp(13);
                        CompositionLocal localColors = ColorSchemeKt.LocalColorScheme;
                        // The title, at 13 sp in onSurface, receives the modifier from
                        // RowScope.weight(), while the Spacer and the count after it keep fixed
                        // sizes.
                        TextKt.Text(label6, textModifier, ((ColorScheme) composer.consume(localColors)).onSurface, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 3072, 3120, 120816);
                        SpacerKt.Spacer(composer, SizeKt.size(companion2, spacing2));
                        // The only format argument for resource 2131427895 is count cast to
                        // int.
                        formatArgs[0] = (int) entry.count;
                        // The result of consuming LocalConfiguration is discarded. The read still
                        // subscribes this body to configuration changes, so countText is fetched
                        // again when, for instance, the locale changes.
                        composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
                        // The count text is read through the current context's Resources, with
                        // formatArgs copied into a new one-element array for getString.
                        String countText = ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getResources()
                                .getString(2131427895, Arrays.copyOf(formatArgs, 1));
                        long fontSize2 = TextUnitKt.getSp(12);
                        // The count is set at 12 sp in onSurfaceVariant, against the 13 sp
                        // onSurface title.
                        TextKt.Text(countText, null, ((ColorScheme) composer.consume(localColors)).onSurfaceVariant, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3072, 0, 131058);
                        // One end(true) per entry closes the row opened by that entry's startReusableNode().
                        composer.end(true);
                    }
                    // Closes the replace group around the loop. It must come after the last row's
                    // end(true), so that every row stays inside the group.
                    composer.end(false);
                    // Closes the column. No row is left open at this point, because each pass of
                    // the loop closes its own row.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion3 = Modifier.Companion;
                    Modifier paddedModifier4 = PaddingKt.padding(companion3, 14);
                    MeasurePolicy columnPolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int compoundKey6 = composer.compoundKeyHash;
                    CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifierKt.materializeModifier(composer, paddedModifier4);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor factory4 = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy2, columnPolicy4);
                    NodeSetter setLocalMap2 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer, setLocalMap2, localMap6);
                    NodeSetter setCompositeKeyHash4 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey6)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey6, composer, compoundKey6, setCompositeKeyHash4);
                    }
                    NodeSetter setModifier2 = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer, setModifier2, materialized6);
                    // As in kinds 4 and 5, the header gets a single title and a null second line.
                    ButtonKt.sectionHeader(StringResources_androidKt.stringResource(2131427872, composer), null, composer, 0, 2);
                    Alignment.Vertical centerAlignment2 = Alignment.Companion.CenterVertically;
                    Modifier paddedTop3 = PaddingKt.padding(SizeKt.fillMaxWidth(companion3,
                            1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
                    // The row centers the two buttons vertically and gives them 8 of top padding
                    // from the header.
                    MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.Start, centerAlignment2, composer, 48);
                    int compoundKey7 = composer.compoundKeyHash;
                    CompositionLocalMap localMap7 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifierKt.materializeModifier(composer, paddedTop3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy2, rowPolicy3);
                    Updater.set(composer, setLocalMap2, localMap7);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey7)) {
                        RuntimeOutlines.applyCompositeKeyHash(compoundKey7, composer, compoundKey7, setCompositeKeyHash4);
                    }
                    Updater.set(composer, setModifier2, materialized7);
                    String label7 = StringResources_androidKt.stringResource(2131427880, composer);
                    // Two sibling replace groups with key 5004770 follow each other. They are told
                    // apart only by position, so their order must stay as it is.
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue3 = composer.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    MutableState state4 = this.state;
                    if (rememberedValue3 == empty) {
                        // Code 25 feeds the primary button and code 26 the secondary one. Both
                        // actions share the same state.
                        rememberedValue3 = new FlagSetAction(25, state4);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 action3 = (Function0) rememberedValue3;
                    composer.end(false);
                    ButtonKt.primaryButton(label7, action3, RowScope.weight(), composer, 48, 0);
                    // A fixed gap of 10 separates the two buttons, each of which receives the
                    // modifier from RowScope.weight().
                    SpacerKt.Spacer(composer, SizeKt.size(companion3, 10));
                    String label8 = StringResources_androidKt.stringResource(2131427879, composer);
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new FlagSetAction(26, state4);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 action4 = (Function0) rememberedValue4;
                    composer.end(false);
                    ButtonKt.secondaryButton(label8, action4, RowScope.weight(), composer, 48, 0);
                    // The first end(true) closes the row and the second closes the column, in
                    // reverse order of their startReusableNode() calls.
                    composer.end(true);
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.Empty) {
                        // Same remember pattern as kind 1, with the code 27.
                        rememberedValue5 = new FlagSetAction(27, this.state);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 action5 = (Function0) rememberedValue5;
                    composer.end(false);
                    // The button content is ConfirmButtonTexts.cancelText rather than the
                    // DialogButtonTexts content used by kinds 1 and 2.
                    androidx.compose.material3.ButtonKt.TextButton(action5, null, false, null, null, null, ConfirmButtonTexts.cancelText, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String message;
                    // Only exactly 1 selects resource 2131427882. Any other number, including 0
                    // and negatives, selects 2131427883.
                    if (((Number) this.state.getValue()).intValue() == 1) {
                        // Each branch has its own group key, so switching branches replaces the
                        // group instead of reusing the other branch's slots.
                        composer.startReplaceGroup(-171728853);
                        message = StringResources_androidKt.stringResource(2131427882, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-171726613);
                        message = StringResources_androidKt.stringResource(2131427883, composer);
                        composer.end(false);
                    }
                    // The message is shown at 13 sp and sets no color or weight, unlike kind 0.
                    TextKt.Text(message, null, 0L, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131062);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
