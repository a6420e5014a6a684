/* The app's browser composables. */
package app.compose;

import java.util.ArrayList;
import java.util.Arrays;

import app.keepalive.BrowserTabHost;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui.BoxWithConstraintsContent;
import app.ui.LabelText;
import app.ui.ContentLambda;
import app.ui.CounterStates;
import app.ui.HostActionHandler;
import app.ui.OptionListContent;
import app.ui.ProgressListener;
import app.ui.SettingsAction;
import app.ui.components.IconButtonRecompose;
import app.ui.components.ModifierRecompose;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrowserComposables {
    /** Icon: draws nothing here; its description, when given, is what it shows (and labels a clickable around it). */
    public static void Icon(int res, Object modifier, long tint, float size, String description,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1707451395);
        composer.leaf(modifier, description, description != null);
        composer.endRestartGroup().block = new IconButtonRecompose(res, (Modifier) modifier, tint, size, description, changed, defaults);
    }

    // ── the app's browser composables ──

    /** An empty rounded card, a placeholder block. */
    public static void Card(Modifier modifier, Composer composer, int changed, int flags) {
        composer.startRestartGroup(1411538187);
        composer.leaf(modifier, null, false);
        composer.endRestartGroup().block = new ModifierRecompose(modifier, changed, flags);
    }

    /** The content colour of a bottom-bar cell: the accent when selected, else the muted one. */
    public static long selectContentColor(boolean selected, Composer composer) {
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
        return selected ? colors.primary : colors.onSurfaceVariant;
    }

    public static void renderTitle(String text, Composer composer, int changed) {
        text(text, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, 17, composer);
    }

    /** A link card: title, URL and time; tapping it runs onClick. */
    public static void renderLinkCard(String title, String url, String time, Function0 onClick, Composer composer, int changed) {
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
        composer.startGroup(-1113030051);
        composer.startReusableNode();
        composer.apply(ClickableKt.clickable(Modifier.Companion, false, null, onClick, 7));
        text(title, null, colors.onSurface, 15, composer);
        text(url, null, colors.onSurfaceVariant, 12, composer);
        text(time, null, colors.onSurfaceVariant, 11, composer);
        composer.end(true);
        composer.endGroup();
    }

    /** A dialog asking to confirm: 确定 runs onConfirm, 取消 and a dismissal run onDismiss. */
    public static void renderConfirmDialog(String title, String message, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        AndroidAlertDialog_androidKt.AlertDialog(onDismiss, button("确定", onConfirm), null, button("取消", onDismiss),
                new LabelText(title, 1), new LabelText(message, 0), null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0);
    }

    /** Content of a text button labelled label. */
    public static Function2 button(String label, Function0 onClick) {
        return (composer, changed) -> {
            ButtonKt.TextButton(onClick, null, true, null, null, null, new LabelText(label, 1), (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        };
    }

    public static void text(String text, Object modifier, long color, int size, Composer composer) {
        TextKt.Text(text, modifier, color, TextUnitKt.getSp(size), null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 0, 0);
    }

    /** The tab list's header: its title with the tab count, 新建标签页 and 完成 (closes the list). */
    public static void renderTabListHeader(BrowserTabHost host, int count, String label, int tag, Composer composer, int changed) {
        composer.startGroup(-1841306455);
        renderTitle(label + "（" + count + "）", composer, 0);
        ButtonKt.TextButton(new HostActionHandler(host, 8), null, true, null, null, null, new LabelText("新建标签页", 1), composer, 0, 0);
        ButtonKt.TextButton(new HostActionHandler(host, 0), null, true, null, null, null, new LabelText("完成", 1), composer, 0, 0);
        composer.endGroup();
    }

    /** A row of the tab list: the tab's title (tap: select; tag 1 marks the current tab) and its 关闭 button. */
    public static void renderTabListRow(BrowserTabHost host, int index, String label, int tag, Composer composer, int changed) {
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
        composer.startGroup(-446313457);
        text(tag == 1 ? "● " + label : label, ClickableKt.clickable(Modifier.Companion, false, null, new SettingsAction(host, index, 0), 7),
                tag == 1 ? colors.primary : colors.onSurface, 14, composer);
        ButtonKt.TextButton(new SettingsAction(host, index, 1), null, true, null, null, null, new LabelText("关闭 " + label, 0), composer, 0, 0);
        composer.endGroup();
    }

    /** BrowserActivity's bottom bar: a hairline over the main screen's tab cells. */
    public static void renderBottomBar(ProgressListener listener, Composer composer, int changed) {
        composer.startGroup(1370851327);
        CommonComposables.divider(null, composer, 0, 1);
        renderTabStrip(listener, composer, 0);
        composer.endGroup();
    }

    /** The tab cells 1-4 (browser, messages, me, teahouse); the browser cell shows the tab count. */
    public static void renderTabStrip(ProgressListener listener, Composer composer, int changed) {
        composer.startRestartGroup(-905120366);
        CounterStates.refreshCount.getValue();
        Object expanded = composer.rememberedValue();
        if (expanded == Composer.Companion.Empty) {
            expanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(expanded);
        }
        ArrayList keys = new ArrayList(Arrays.asList(1, 2, 3, 4));
        new OptionListContent(keys, listener.getCurrentCell(), listener, (MutableState) expanded, listener.getTabCount(), 0).invoke(composer, 0);
        composer.endRestartGroup().block = new ContentLambda(changed, 0, listener);
    }

    /** The status cell: icon and status dot, with the cell's menu while expanded (onToggle closes it). */
    public static void renderIconRow(boolean selected, boolean expanded, Function0 onToggle, ProgressListener listener, Composer composer, int changed) {
        composer.startGroup(-1552130470);
        ComposableLambdaImpl.call(new BoxWithConstraintsContent(selected, listener, expanded, onToggle), ScopeInstance.INSTANCE, composer, 0);
        composer.endGroup();
    }
}
