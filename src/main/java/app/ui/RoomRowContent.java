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

    public RoomRowContent(boolean z, long j, Object obj, int i) {
        this.flag = i;
        this.selected = z;
        this.accent = j;
        this.label = obj;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        androidx.compose.ui.text.font.FontWeight fs;
        long cs;
        long c1;
        switch (flag) {
            case 0:
                androidx.compose.runtime.Composer c00 = (androidx.compose.runtime.Composer) composer;
                // The body runs unless the low two bits of the changed mask equal 2 and getSkipping() is
                // true. In that case only skipToGroupEnd() is called.
                if ((((Number) obj2).intValue() & 0x3) != 0x2 || !c00.getSkipping()) {
                    Modifier mf = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 11f, 5f);
                    c1 = TextUnitKt.getSp(12);
                    // A selected label uses FontWeight.Bold and the accent color. Otherwise it uses
                    // FontWeight.Medium and the scheme's onSurfaceVariant; case 1 reads onSurface instead.
                    fs = selected ? androidx.compose.ui.text.font.FontWeight.Bold : androidx.compose.ui.text.font.FontWeight.Medium;
                    // startReplaceGroup and end(false) bracket the color lookup and must stay paired.
                    c00.startReplaceGroup(-1108078687);
                    cs = selected ? accent : ((androidx.compose.material3.ColorScheme) c00.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    c00.end(false);
                    androidx.compose.material3.TextKt.Text((String) label, mf, cs, c1, fs, null, 0L, null, 0L, 0, false, 0, 0, null, c00, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                c00.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;

            case 1:
                androidx.compose.runtime.Composer c01 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) obj2).intValue() & 0x3) != 0x2 || !c01.getSkipping()) {
                    Modifier mf = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 14f, 7f);
                    c1 = TextUnitKt.getSp(13);
                    fs = selected ? androidx.compose.ui.text.font.FontWeight.Bold : androidx.compose.ui.text.font.FontWeight.Medium;
                    c01.startReplaceGroup(-293434283);
                    cs = selected ? accent : ((androidx.compose.material3.ColorScheme) c01.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).onSurface;
                    c01.end(false);
                    androidx.compose.material3.TextKt.Text((String) label, mf, cs, c1, fs, null, 0L, null, 0L, 0, false, 0, 0, null, c01, 0xc30, 0x0, 0x1ffd0);
                    return kotlin.Unit.INSTANCE;
                }
                c01.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
                // The same skip check as above, read through c2.
                if ((((Number) obj2).intValue() & 0x3) != 0x2 || !c2.getSkipping()) {
                    Alignment.Vertical end = Alignment.Companion.CenterVertically;
                    Modifier.Companion base = Modifier.Companion;
                    Modifier mod3 = androidx.compose.foundation.layout.PaddingKt.padding(base, 10f, 9f);
                    // The outer layout is aligned to the end and padded 10 by 9. The nested layout
                    // below sits inside it.
                    androidx.compose.ui.layout.MeasurePolicy m3 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, end, c2, 0x30);
                    int p3 = c2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap comp3 = c2.getCurrentCompositionLocalMap();
                    Modifier final3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(c2, mod3);
                    androidx.compose.ui.node.NodeConstructor factory3 = ComposeUiNode.Companion.Constructor;
                    // Each layout is opened with startReusableNode and closed by a later end(true). The nested one
                    // must close first.
                    c2.startReusableNode();
                    if (c2.inserting) {
                        c2.createNode(factory3);
                    } else {
                        c2.useNode();
                    }

                    androidx.compose.ui.node.NodeSetter setter3 = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set(c2, setter3, m3);
                    androidx.compose.ui.node.NodeSetter setter4 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set(c2, setter4, comp3);

                    androidx.compose.ui.node.NodeSetter setter5 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // setter5 runs only when inserting is set or when the stored rememberedValue() differs from p3.
                    if (c2.inserting || !Intrinsics.areEqual(c2.rememberedValue(), p3)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(p3, c2, p3, setter5);
                    }

                    androidx.compose.ui.node.NodeSetter setter6 = ComposeUiNode.Companion.SetModifier;
                    Updater.set(c2, setter6, final3);

                    Modifier mod4 = RowScope.weight();
                    androidx.compose.ui.layout.MeasurePolicy mp4 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Companion.Start, c2, 0);
                    int p4 = c2.compoundKeyHash;
                    androidx.compose.runtime.CompositionLocalMap comp4 = c2.getCurrentCompositionLocalMap();
                    Modifier final4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(c2, mod4);
                    c2.startReusableNode();
                    if (c2.inserting) {
                        c2.createNode(factory3);
                    } else {
                        c2.useNode();
                    }
                    Updater.set(c2, setter3, mp4);
                    Updater.set(c2, setter4, comp4);
                    if (c2.inserting || !Intrinsics.areEqual(c2.rememberedValue(), p4)) {
                        androidx.compose.runtime.RuntimeOutlines.applyCompositeKeyHash(p4, c2, p4, setter5);
                    }
                    Updater.set(c2, setter6, final4);

                    Object row = label;
                    String text = ((ConvPrefRow) row).body;
                    // An empty body falls back to "#" and the timestamp, so timestamp 42 shows
                    // "#42".
                    if (text.length() == 0) {
                        text = "#" + ((ConvPrefRow) row).timestamp;
                    }

                    long c5 = TextUnitKt.getSp(13);
                    androidx.compose.ui.text.font.FontWeight style = androidx.compose.ui.text.font.FontWeight.Bold;
                    androidx.compose.runtime.CompositionLocal loc5 = androidx.compose.material3.ColorSchemeKt.LocalColorScheme;
                    Object colors5 = c2.consume(loc5);
                    androidx.compose.material3.TextKt.Text(text, null, ((androidx.compose.material3.ColorScheme) colors5).onSurface, c5, style, null, 0L, null, 0L, 0, false, 1, 0, null, c2, 0x30c00, 0xc00, 0x1dfd2);

                    // For example, timestamp 42, count 7 and roomId 3 give "room 42 · 7 条 · dl=3".
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    sb.append("room ");
                    sb.append(((ConvPrefRow) row).timestamp);
                    sb.append(" · ");
                    sb.append(((ConvPrefRow) row).count);
                    sb.append(" 条 · dl=");
                    sb.append(((ConvPrefRow) row).roomId);
                    String subtitle = sb.toString();
                    Modifier pad6 = androidx.compose.foundation.layout.PaddingKt.padding(base, 0.0f, 2f, 0.0f, 0.0f, 13);
                    long c6 = TextUnitKt.getSp(11);
                    Object colors6 = c2.consume(loc5);
                    androidx.compose.material3.TextKt.Text(subtitle, pad6, ((androidx.compose.material3.ColorScheme) colors6).onSurfaceVariant, c6, null, null, 0L, null, 0L, 0, false, 1, 0, null, c2, 0xc30, 0xc00, 0x1dff0);

                    // This closes the nested layout holding the two text lines.
                    c2.end(true);
                    // The check mark sits inside a startReplaceGroup/end(false) group that is opened whether or not
                    // selected is true.
                    c2.startReplaceGroup(-2027695499);
                    if (selected) {
                        long c7 = TextUnitKt.getSp(15);
                        androidx.compose.material3.TextKt.Text("✓", null, accent, c7, androidx.compose.ui.text.font.FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, c2, 0x30c06, 0x0, 0x1ffd2);
                    }
                    c2.end(false);
                    // This closes the outer layout, after the check-mark group.
                    c2.end(true);
                    return kotlin.Unit.INSTANCE;
                }
                c2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
