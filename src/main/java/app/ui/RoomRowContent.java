/*
 * Content lambda for list rows, with three layouts chosen by flag. Flags 0 and 1 draw a single
 * padded text label; they differ in padding, font size and unselected color. Any other flag draws
 * a room row: a weighted column holding a bold title and a one-line subtitle from a ConvPrefRow,
 * then a check mark when the row is selected. Every branch first checks the changed mask so it can
 * skip when Compose allows it.
 */
package app.ui;

import app.keepalive.ConvPrefRow;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeConstructor;
import androidx.compose.ui.node.NodeSetter;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;

public final class RoomRowContent implements Function2 {
    public final int flag;
    public final boolean selected;
    public final long accent;
    public final Object label;

    /**
     * The label must match the flag: a String for flags 0 and 1, and a ConvPrefRow for any other
     * flag.
     */
    public RoomRowContent(boolean selected, long accent, Object label, int flag) {
        this.flag = flag;
        this.selected = selected;
        this.accent = accent;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        FontWeight fontWeight;
        long color;
        long fontSize;
        switch (flag) {
            case 0:
                // For example, a changed value of 2 with skipping on only skips to the group end,
                // while 3 or 0 draws the content.
                Composer composer = (Composer) composerArg;
                // The body runs unless the low two bits of the changed mask equal 2 and getSkipping() is
                // true. In that case only skipToGroupEnd() is called.
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer.getSkipping()) {
                    // Padding is 11 by 5 with a 12 sp font; case 1 uses 14 by 7 and 13 sp.
                    Modifier padding = PaddingKt.padding(Modifier.Companion, 11f, 5f);
                    fontSize = TextUnitKt.getSp(12);
                    // A selected label uses FontWeight.Bold and the accent color. Otherwise it uses
                    // FontWeight.Medium and the scheme's onSurfaceVariant; case 1 reads onSurface instead.
                    fontWeight = selected ? FontWeight.Bold : FontWeight.Medium;
                    // startReplaceGroup and end(false) bracket the color lookup and must stay paired.
                    composer.startReplaceGroup(-1108078687);
                    color = selected ? accent : ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer.end(false);
                    TextKt.Text((String) label, padding, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;

            case 1:
                Composer composer1 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer1.getSkipping()) {
                    // Same structure as case 0, with its own group key, larger padding and size,
                    // and onSurface when not selected.
                    Modifier padding = PaddingKt.padding(Modifier.Companion, 14f, 7f);
                    fontSize = TextUnitKt.getSp(13);
                    fontWeight = selected ? FontWeight.Bold : FontWeight.Medium;
                    composer1.startReplaceGroup(-293434283);
                    color = selected ? accent : ((ColorScheme) composer1.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                    composer1.end(false);
                    TextKt.Text((String) label, padding, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                composer1.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // The same skip check as above, read through composer2.
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer2.getSkipping()) {
                    Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier rowPadding = PaddingKt.padding(modifier, 10f, 9f);
                    // The outer layout centres its row vertically and is padded 10 by 9. The nested layout
                    // below sits inside it.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer2, 0x30);
                    int rowKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowPadding);
                    // The same node factory and setters are reused for both nested layout nodes,
                    // the row and then the column.
                    NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    // Each layout is opened with startReusableNode and closed by a later end(true). The nested one
                    // must close first.
                    composer2.startReusableNode();
                    // When inserting, a new node is created; when recomposing, the existing node
                    // is reused. Skipping this step would leave the following setters without a
                    // current node.
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }

                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    // Measure policy, composition locals, key hash and modifier are all applied to
                    // the node just opened, so this order must follow startReusableNode.
                    Updater.set(composer2, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer2, setLocals, rowLocals);

                    NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // setKeyHash runs only when inserting is set or when the stored rememberedValue() differs from rowKeyHash.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }

                    NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer2, setModifier, rowMaterialized);

                    // The column's modifier comes from RowScope.weight(). It gets its own measure
                    // policy and key hash, read after the row node was opened.
                    Modifier columnWeight = RowScope.weight();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                    int columnKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnWeight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, columnPolicy);
                    Updater.set(composer2, setLocals, columnLocals);
                    // The same conditional key-hash update as for the row, using the column's
                    // hash.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                        RuntimeOutlines.applyCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, columnMaterialized);

                    Object row = label;
                    String text = ((ConvPrefRow) row).body;
                    // An empty body falls back to "#" followed by the timestamp; for example, body
                    // "" and timestamp 42 give "#42".
                    if (text.length() == 0) {
                        text = "#" + ((ConvPrefRow) row).timestamp;
                    }

                    long titleSize = TextUnitKt.getSp(13);
                    FontWeight titleWeight = FontWeight.Bold;
                    CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
                    // The color scheme is consumed separately for the title and the subtitle. The
                    // title uses onSurface and the subtitle onSurfaceVariant.
                    Object titleColors = composer2.consume(colorSchemeLocal);
                    TextKt.Text(text, null, ((ColorScheme) titleColors).onSurface, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 0x30c00, 0xc00, 0x1dfd2);

                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    sb.append("room ");
                    sb.append(((ConvPrefRow) row).timestamp);
                    sb.append(" · ");
                    sb.append(((ConvPrefRow) row).count);
                    sb.append(" 条 · dl=");
                    sb.append(((ConvPrefRow) row).roomId);
                    // The subtitle is built from the row's timestamp, count and roomId, in that
                    // order, between fixed text pieces.
                    String subtitle = sb.toString();
                    // Only the top padding of 2 is set here; the other sides are 0.
                    Modifier subtitlePadding = PaddingKt.padding(modifier, 0.0f, 2f, 0.0f, 0.0f, 13);
                    long subtitleSize = TextUnitKt.getSp(11);
                    Object subtitleColors = composer2.consume(colorSchemeLocal);
                    TextKt.Text(subtitle, subtitlePadding, ((ColorScheme) subtitleColors).onSurfaceVariant, subtitleSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 0xc30, 0xc00, 0x1dff0);

                    // This end(true) closes the column node, so the check mark that follows is a
                    // sibling of the column inside the row.
                    composer2.end(true);
                    // The check mark sits inside a startReplaceGroup/end(false) group that is opened whether or not
                    // selected is true.
                    composer2.startReplaceGroup(-2027695499);
                    // The mark is drawn in the accent color at 15 sp, only for a selected row.
                    if (selected) {
                        long checkSize = TextUnitKt.getSp(15);
                        TextKt.Text("✓", null, accent, checkSize, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0x30c06, 0x0, 0x1ffd2);
                    }
                    composer2.end(false);
                    // Closes the outer row node opened first; it must be the last end call in this
                    // branch.
                    composer2.end(true);
                    return kotlin.Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
