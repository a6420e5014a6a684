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

/**
 * Renders one list row for either of two layouts, chosen by classId: 0 draws a string-array entry
 * with an icon, 1 draws a grouped item with dividers.
 */
public final class ComposeItemList extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final int classId;
    public final List items;
    public final Object extra;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Layout 0: items holds String[] entries, and the host is kept in extra for the click action.
     */
    public ComposeItemList(List list, androidx.compose.runtime.MutableState mutableState, BrowserTabHost browserTabHost) {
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
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The scope change bit is 4 if it changed and 2 if not; it is only asked for when
                // neither bit was passed in.
                int scopeBits = changed & 6;
                if (scopeBits == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // The index works the same way, with 32 for changed and 16 for unchanged.
                int dirty = (changed & 48) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed;
                // 147 is 128|16|2|1, so this equals 146 only when bits 128, 16 and 2 are set and
                // bit 1 is clear.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each entry must hold at least two strings, because indexes 0 and 1 are both
                    // read below.
                    String[] entry = (String[]) this.items.get(index);
                    composer.startReplaceGroup(-243795762);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.CenterVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fillWidthModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-1746271574);
                    androidx.compose.runtime.MutableState stateHolder = this.state;
                    // Non-short-circuit | makes all three checks run every pass, even once one
                    // reports a change.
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
                    Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(ClickableKt.clickable(fillWidthModifier, false, null, (kotlin.jvm.functions.Function0) remembered, 7), 12);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48);
                    int rowKey = composer.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    androidx.compose.ui.node.NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, rowPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, rowLocals);
                    androidx.compose.ui.node.NodeSetter setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The composite key is written for a newly created node, or when the stored
                    // value differs from rowKey.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(rowKey, composer, rowKey, setCompositeKey);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, rowMaterialized);
                    androidx.compose.runtime.CompositionLocal colorsLocal = androidx.compose.material3.ColorSchemeKt.LocalColorScheme;
                    app.compose.BrowserComposables.Icon(2131099665, null, ((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, 18, null, composer, 3078, 18);
                    Modifier columnModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 10, 0.0f, 0.0f, 0.0f, 14);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer, 0);
                    int columnKey = composer.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, columnLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, columnMaterialized);
                    // Fall back to the second value when the first one is empty
                    String headline = entry[0];
                    if (headline.length() == 0) {
                        headline = entry[1];
                    }
                    TextKt.Text(headline, null, ((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)).onSurface, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    // The second line always shows entry[1], so an entry with an empty headline
                    // shows the same text twice.
                    TextKt.Text(entry[1], null, ((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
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
                    // The previous item comes from extra rather than items, so extra needs an
                    // element at index2 - 1 for every index above 0.
                    if (index2 > 0) {
                        previous = (GroupedItem) ((List) this.extra).get(index2 - 1);
                    } else {
                        previous = null;
                    }
                    composer2.startReplaceGroup(267099177);
                    // Divider between items of different groups
                    if (previous != null && !Intrinsics.areEqual(previous.groupKey, item.groupKey)) {
                        Modifier.Companion spacerModifier = Modifier.Companion;
                        androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, androidx.compose.foundation.layout.SizeKt.height(spacerModifier, 6));
                        DividerKt.HorizontalDivider(null, 1, ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).outline, composer2, 48);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(composer2, androidx.compose.foundation.layout.SizeKt.height(spacerModifier, 6));
                    }
                    composer2.end(false);
                    Intrinsics.checkNotNull(item);
                    composer2.startReplaceGroup(-1633490746);
                    // The action is keyed only on item, so a different state holder alone does not
                    // rebuild it.
                    boolean invalidItem = composer2.changedInstance(item);
                    Object rememberedAction = composer2.rememberedValue();
                    if (invalidItem || rememberedAction == Composer.Companion.Empty) {
                        rememberedAction = new GroupedItemAction(item, this.state, 2);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    composer2.end(false);
                    GroupedItemRows.row(item, (kotlin.jvm.functions.Function0) rememberedAction, composer2, 0);
                    // Every item, including the last one, is followed by a 0.5 line.
                    DividerKt.HorizontalDivider(null, 0.5f, ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).outlineVariant, composer2, 48);
                    composer2.end(false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Layout 1: extra is the list used to look up the previous item for group dividers.
     */
    public ComposeItemList(List list, List list2, androidx.compose.runtime.MutableState mutableState) {
        super(4);
        this.classId = 1;
        this.items = list;
        this.extra = list2;
        this.state = mutableState;
    }
}
