package app.ui;

import app.compose.BrowserComposables;
import app.keepalive.ConvPrefRow;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Flags 0 and 1 draw the label as a String at sizes 12 and 13. Any other flag treats the label as
 * a ConvPrefRow and draws two lines plus a check mark when selected.
 */
public final class RoomRowContent implements kotlin.jvm.functions.Function2 {
    public final int flag;
    public final boolean selected;
    public final long accent;
    public final Object label;

    public RoomRowContent(boolean selected, long accent, Object label, int flag) {
        this.flag = flag;
        this.selected = selected;
        this.accent = accent;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.ui.text.font.FontWeight fontWeight;
        long color;
        long fontSize;
        switch (flag) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The body runs unless the low two bits of the changed mask equal 2 and getSkipping() is
                // true. In that case only skipToGroupEnd() is called.
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer.getSkipping()) {
                    Modifier padding = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 11f, 5f);
                    fontSize = TextUnitKt.getSp(12);
                    // A selected label uses FontWeight.Bold and the accent color. Otherwise it uses
                    // FontWeight.Medium and the scheme's onSurfaceVariant; case 1 reads onSurface instead.
                    fontWeight = selected ? androidx.compose.ui.text.font.FontWeight.Bold : androidx.compose.ui.text.font.FontWeight.Medium;
                    // startReplaceGroup and end(false) bracket the color lookup and must stay paired.
                    composer.startReplaceGroup(-1108078687);
                    color = selected ? accent : ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    composer.end(false);
                    androidx.compose.material3.TextKt.Text((String) label, padding, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;

            case 1:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer1.getSkipping()) {
                    Modifier padding = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 14f, 7f);
                    fontSize = TextUnitKt.getSp(13);
                    fontWeight = selected ? androidx.compose.ui.text.font.FontWeight.Bold : androidx.compose.ui.text.font.FontWeight.Medium;
                    composer1.startReplaceGroup(-293434283);
                    color = selected ? accent : ((androidx.compose.material3.ColorScheme) composer1.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurface;
                    composer1.end(false);
                    androidx.compose.material3.TextKt.Text((String) label, padding, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                composer1.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                // The same skip check as above, read through composer2.
                if ((((Number) changedArg).intValue() & 0x3) != 0x2 || !composer2.getSkipping()) {
                    Alignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier rowPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 10f, 9f);
                    // The outer layout centres its row vertically and is padded 10 by 9. The nested layout
                    // below sits inside it.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer2, 0x30);
                    int rowKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, rowPadding);
                    androidx.compose.ui.node.NodeConstructor nodeFactory = ComposeUiNode.Companion.Constructor;
                    // Each layout is opened with startReusableNode and closed by a later end(true). The nested one
                    // must close first.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }

                    androidx.compose.ui.node.NodeSetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(composer2, setMeasurePolicy, rowPolicy);
                    androidx.compose.ui.node.NodeSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(composer2, setLocals, rowLocals);

                    androidx.compose.ui.node.NodeSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // setKeyHash runs only when inserting is set or when the stored rememberedValue() differs from rowKeyHash.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }

                    androidx.compose.ui.node.NodeSetter setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set(composer2, setModifier, rowMaterialized);

                    Modifier columnWeight = RowScope.weight();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, composer2, 0);
                    int columnKeyHash = composer2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, columnWeight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, columnPolicy);
                    Updater.set(composer2, setLocals, columnLocals);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, columnMaterialized);

                    Object row = label;
                    String text = ((ConvPrefRow) row).body;
                    // An empty body falls back to "#" and the timestamp, so timestamp 42 shows
                    // "#42".
                    if (text.length() == 0) {
                        text = "#" + ((ConvPrefRow) row).timestamp;
                    }

                    long titleSize = TextUnitKt.getSp(13);
                    androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Bold;
                    androidx.compose.runtime.CompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.LocalColorScheme;
                    Object titleColors = composer2.consume(colorSchemeLocal);
                    androidx.compose.material3.TextKt.Text(text, null, ((androidx.compose.material3.ColorScheme) titleColors).onSurface, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 0x30c00, 0xc00, 0x1dfd2);

                    // For example, timestamp 42, count 7 and roomId 3 give "room 42 · 7 条 · dl=3".
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    sb.append("room ");
                    sb.append(((ConvPrefRow) row).timestamp);
                    sb.append(" · ");
                    sb.append(((ConvPrefRow) row).count);
                    sb.append(" 条 · dl=");
                    sb.append(((ConvPrefRow) row).roomId);
                    String subtitle = sb.toString();
                    Modifier subtitlePadding = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0f, 2f, 0.0f, 0.0f, 13);
                    long subtitleSize = TextUnitKt.getSp(11);
                    Object subtitleColors = composer2.consume(colorSchemeLocal);
                    androidx.compose.material3.TextKt.Text(subtitle, subtitlePadding, ((androidx.compose.material3.ColorScheme) subtitleColors).onSurfaceVariant, subtitleSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 0xc30, 0xc00, 0x1dff0);

                    // This closes the nested layout holding the two text lines.
                    composer2.end(true);
                    // The check mark sits inside a startReplaceGroup/end(false) group that is opened whether or not
                    // selected is true.
                    composer2.startReplaceGroup(-2027695499);
                    if (selected) {
                        long checkSize = TextUnitKt.getSp(15);
                        androidx.compose.material3.TextKt.Text("✓", null, accent, checkSize, androidx.compose.ui.text.font.FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0x30c06, 0x0, 0x1ffd2);
                    }
                    composer2.end(false);
                    // This closes the outer layout, after the check-mark group.
                    composer2.end(true);
                    return kotlin.Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
