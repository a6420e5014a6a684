package app.ui;

/** The status surface of the main settings card: the keep-alive service and the push stream. */
public final class StatusContent implements kotlin.jvm.functions.Function2 {
    public final int selected;
    public final boolean running;

    public StatusContent(int selected, boolean running) {
        this.selected = selected;
        this.running = running;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        app.widgets.ButtonKt.label(running ? "保活服务运行中" : "保活服务未运行", composer);
        app.widgets.ButtonKt.label(selected < 0 ? "推送：未登录" : selected == 0 ? "推送：正在连接" : "推送：已连接", composer);
        return kotlin.Unit.INSTANCE;
    }
}
