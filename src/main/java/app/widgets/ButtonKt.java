/*
 * The app's row and button composables (section header, switch row, option row, buttons, labelled
 * values, text field, chip, badge row), next to helpers that write a Compose state (setFlag,
 * setSelectedIndex). Controls are recorded through the composer.
 */
package app.widgets;

import androidx.compose.runtime.Composer;
import app.ui.MenuEntry;

import com.example.cg8.MainActivity;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonKt {
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static void setSelectedIndex(int index, MutableState state) {
        state.setValue(index);
    }

    /** A plain line of text. */
    public static void label(String text, Composer composer) {
        TextKt.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    /** Title and an optional subtitle (defaults bit 2: no subtitle). */
    public static void sectionHeader(String title, String subtitle, Composer composer, int changed, int defaults) {
        composer.startGroup(-1412400001);
        label(title, composer);
        if ((defaults & 2) == 0 && subtitle != null) label(subtitle, composer);
        composer.endGroup();
    }

    /** A switch labelled title with its hint below; defaults bit 16 leaves it enabled. */
    public static void switchRow(String title, boolean checked, Object onCheckedChange, String subtitle, boolean enabled,
            Composer composer, int changed, int defaults) {
        composer.startGroup(-1412400002);
        composer.toggle("switch", title, checked, onCheckedChange, (defaults & 16) != 0 || enabled);
        if ((defaults & 8) == 0 && subtitle != null) label(subtitle, composer);
        composer.endGroup();
    }

    /** Title, current value and hint, then one button a choice (pairs of label and action). */
    public static void optionRow(String title, String value, ArrayList options, String subtitle, Composer composer, int changed) {
        composer.startGroup(-1412400003);
        label(title, composer);
        label(value, composer);
        if (subtitle != null) label(subtitle, composer);
        for (Object o : options) {
            Pair option = (Pair) o;
            button((String) option.getFirst(), option.getSecond(), composer);
        }
        composer.endGroup();
    }

    public static void primaryButton(String text, Object onClick, Object modifier, Composer composer, int changed, int defaults) {
        button(text, onClick, composer);
    }

    public static void secondaryButton(String text, Object onClick, Object modifier, Composer composer, int changed, int defaults) {
        button(text, onClick, composer);
    }

    public static void button(String text, Object onClick, Composer composer) {
        composer.startGroup(-1412400004);
        composer.control("button", onClick, true);
        label(text, composer);
        composer.endGroup();
    }

    /** A row: label at the start, value at the end. */
    public static void labeledValue(String label, String value, Object modifier, Composer composer, int changed) {
        composer.startGroup(-1412400005);
        label(label, composer);
        label(value, composer);
        composer.endGroup();
    }

    public static void labeledNumber(String label, long value, Composer composer, int changed) {
        labeledValue(label, String.valueOf(value), null, composer, changed);
    }

    public static void infoLine(String text, Object modifier, Composer composer, int changed) {
        label(text, composer);
    }

    /** A radio choice with an optional summary (defaults bit 2: none). */
    public static void option(String title, String summary, boolean selected, Object onClick, Composer composer, int changed, int defaults) {
        composer.startGroup(-1412400006);
        composer.toggle("radio", title, selected, (Function1) checked -> ComposableLambdaImpl.invoke0(onClick), true);
        if ((defaults & 2) == 0 && summary != null) label(summary, composer);
        composer.endGroup();
    }

    /** A chip: selected or not, a click runs onClick. */
    public static void chip(String text, boolean selected, Object onClick, Composer composer, int changed) {
        composer.toggle("radio", text, selected, (Function1) checked -> ComposableLambdaImpl.invoke0(onClick), true);
    }

    /** An outlined text field labelled label. */
    public static void textField(String value, Object onValueChange, String label, Object modifier, int minLines, int maxLines,
            boolean singleLine, Composer composer, int changed, int defaults) {
        composer.field(value, onValueChange, true, null, null).text = label == null ? "" : label;
    }

    /** A clickable row: a coloured badge, title and subtitle. */
    public static void badgeRow(String badge, long badgeBg, long badgeFg, String title, String subtitle, Object onClick,
            Composer composer, int changed) {
        composer.startGroup(-1412400007);
        composer.control("click", onClick, true);
        label(badge, composer);
        label(title, composer);
        label(subtitle, composer);
        composer.endGroup();
    }

    /** A sub-page of the "me" tab: its badge, title and subtitle; a click opens the page. */
    public static void entryRow(MainActivity activity, MenuEntry item, Composer composer, int changed) {
        badgeRow(item.badge, item.badgeBg, item.badgeFg, composer.string(item.title), composer.string(item.sub),
                (Function0) () -> {
                    activity.openPage(item.page);
                    return Unit.INSTANCE;
                }, composer, changed);
    }

    /** A slider from 0 to max, recorded as a field holding its whole value; a typed number moves it. */
    public static void slider(String label, float value, float max, Object onValueChange, Composer composer) {
        composer.field(String.valueOf((int) value), (Function1) text -> {
            Integer n = StringsKt.toIntOrNull(((String) text).trim());
            return n == null ? Unit.INSTANCE : ComposableLambdaImpl.invoke1(onValueChange, Math.max(0f, Math.min(max, (float) n)));
        }, true, null, null).text = label;
    }
}
