/*
 * Draws two labels. The first shows the keep-alive state from running. The second shows the push
 * state from selected: below 0 means not logged in, 0 means connecting, and any positive value
 * means connected. The changed flags are not used.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import app.widgets.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/** The status surface of the main settings card: the keep-alive service and the push stream. */
public final class StatusContent implements Function2 {
    public final int selected;
    public final boolean running;

    public StatusContent(int selected, boolean running) {
        this.selected = selected;
        this.running = running;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ButtonKt.label(running ? "保活服务运行中" : "保活服务未运行", composer);
        ButtonKt.label(selected < 0 ? "推送：未登录" : selected == 0 ? "推送：正在连接" : "推送：已连接", composer);
        return Unit.INSTANCE;
    }
}
