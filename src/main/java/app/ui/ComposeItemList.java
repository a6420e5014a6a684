/*
 * Renders one row of a lazy list for a given index, in one of two layouts that the chosen
 * constructor fixes through classId. Layout 0 shows a String array as a clickable row with an icon
 * and two lines of text. Layout 1 shows a GroupedItem through GroupedItemRows, with dividers
 * around it. Both layouts first work out which inputs changed, and skip the whole body when the
 * composer allows it. Click actions are kept in the composer's slot table and reused until one of
 * their inputs changes, and each one receives the shared MutableState.
 */
package app.ui;

import app.keepalive.BrowserTabHost;
import app.keepalive.GroupedItem;
import app.rows.GroupedItemRows;

import androidx.compose.material3.TextKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.DividerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ComposeItemList extends Lambda implements Function4 {
    /**
     * Selects the layout: the first constructor sets 0 and the second sets 1, and invoke treats
     * any value other than 0 as layout 1.
     */
    public final int classId;
    public final List items;
    /**
     * Holds a BrowserTabHost in layout 0 and a List of GroupedItem in layout 1; each branch casts
     * it to the type its own constructor stored.
     */
    public final Object extra;
    public final MutableState state;

    /**
     * Layout 0: every element of list must be a String array with at least two elements, because
     * the row reads indices 0 and 1.
     */
    public ComposeItemList(List list, MutableState mutableState, BrowserTabHost browserTabHost) {
        super(4);
        this.classId = 0;
        this.items = list;
        this.state = mutableState;
        this.extra = browserTabHost;
    }

    @Override // Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The bits under mask 6 describe the item scope; when the caller leaves them zero,
                // the composer is asked and 4 (changed) or 2 (unchanged) is set.
                int scopeBits = changed & 6;
                if (scopeBits == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // The same is done for the index under mask 48, which sets 32 or 16.
                int dirty = (changed & 48) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed;
                // The body is skipped only when the masked bits equal 146 and the composer is
                // skipping; with changedArg 0 and nothing changed, dirty is 18, and 18 & 147 is
                // 18, so the body still runs.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Throws IndexOutOfBoundsException if index lies outside items.
                    String[] entry = (String[]) this.items.get(index);
                    composer.startReplaceGroup(-243795762);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.CenterVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fillWidthModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-1746271574);
                    MutableState stateHolder = this.state;
                    boolean invalid = composer.changed(stateHolder) | composer.changedInstance(entry);
                    BrowserTabHost host = (BrowserTabHost) this.extra;
                    boolean invalidAll = invalid | composer.changedInstance(host);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt when the state, the entry or the host changes,
                    // or when the slot holds Composer.Companion.Empty.
                    if (invalidAll || remembered == Composer.Companion.Empty) {
                        remembered = new EntryClickAction(entry, host, stateHolder);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.end(false);
                    // The row fills the width and is clickable with the remembered action, with
                    // padding of 12 applied after that, so the padded margin is part of the click
                    // area.
                    Modifier rowModifier = PaddingKt.padding(ClickableKt.clickable(fillWidthModifier, false, null, (Function0) remembered, 7), 12);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48);
                    int rowKey = composer.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    // A layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused, and only its properties are
                    // updated below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, rowPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, rowLocals);
                    NodeSetter setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The composite key hash is written to the node on first insertion, or when it
                    // differs from the value held in the slot.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        RuntimeOutlines.applyCompositeKeyHash(rowKey, composer, rowKey, setCompositeKey);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, rowMaterialized);
                    CompositionLocal colorsLocal = ColorSchemeKt.LocalColorScheme;
                    // The icon is tinted with onSurfaceVariant from the colour scheme that
                    // LocalColorScheme supplies at this point in the tree.
                    BrowserComposables.Icon(2131099665, null, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, 18, null, composer, 3078, 18);
                    Modifier columnModifier = PaddingKt.padding(modifier, 10, 0.0f, 0.0f, 0.0f, 14);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int columnKey = composer.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
                    // Fall back to the second value when the first one is empty
                    String headline = entry[0];
                    if (headline.length() == 0) {
                        headline = entry[1];
                    }
                    // The headline is drawn in onSurface at 13sp, and entry[1] is drawn below it
                    // in onSurfaceVariant at 11sp; for an entry of {"", "a.b"}, both lines read
                    // "a.b".
                    TextKt.Text(headline, null, ((ColorScheme) composer.consume(colorsLocal)).onSurface, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    TextKt.Text(entry[1], null, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    // These calls close the column node, then the row node, then the replace group
                    // opened before the row, and the order must mirror the starts.
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                }
                return kotlin.Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                int scopeBits2 = changed2 & 6;
                if (scopeBits2 == 0) {
                    changed2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                int dirty2 = (changed2 & 48) == 0 ? changed2 | (composer2.changed(index2) ? 32 : 16) : changed2;
                if ((dirty2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    GroupedItem item = (GroupedItem) this.items.get(index2);
                    composer2.startReplaceGroup(-309922722);
                    GroupedItem previous;
                    // The previous item is read from the extra list, not from items, so the two
                    // lists must line up by index; at index 0 there is no previous item and no
                    // divider.
                    if (index2 > 0) {
                        previous = (GroupedItem) ((List) this.extra).get(index2 - 1);
                    } else {
                        previous = null;
                    }
                    composer2.startReplaceGroup(267099177);
                    // Divider between items of different groups
                    if (previous != null && !Intrinsics.areEqual(previous.groupKey, item.groupKey)) {
                        Modifier.Companion spacerModifier = Modifier.Companion;
                        // Between groups the layout adds a gap of 6, a divider of thickness 1 in
                        // the outline colour, and another gap of 6.
                        SpacerKt.Spacer(composer2, SizeKt.height(spacerModifier, 6));
                        DividerKt.HorizontalDivider(null, 1, ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).outline, composer2, 48);
                        SpacerKt.Spacer(composer2, SizeKt.height(spacerModifier, 6));
                    }
                    composer2.end(false);
                    // Fails with NullPointerException if the list holds null at this index.
                    Intrinsics.checkNotNull(item);
                    composer2.startReplaceGroup(-1633490746);
                    // The action is keyed on the item instance alone, so it is rebuilt only when a
                    // different item object arrives or the slot is empty.
                    boolean invalidItem = composer2.changedInstance(item);
                    Object rememberedAction = composer2.rememberedValue();
                    if (invalidItem || rememberedAction == Composer.Companion.Empty) {
                        rememberedAction = new GroupedItemAction(item, this.state, 2);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    composer2.end(false);
                    GroupedItemRows.row(item, (Function0) rememberedAction, composer2, 0);
                    // Every row, the last one included, is followed by a divider of thickness 0.5
                    // in outlineVariant.
                    DividerKt.HorizontalDivider(null, 0.5f, ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant, composer2, 48);
                    composer2.end(false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Layout 1: list and list2 both hold GroupedItem; list2 supplies the previous item for the
     * group divider.
     */
    public ComposeItemList(List list, List list2, MutableState mutableState) {
        super(4);
        this.classId = 1;
        this.items = list;
        this.extra = list2;
        this.state = mutableState;
    }
}
