/*
 * Holds five static composable labels, one for each menu entry in NavigateAction's order. Each
 * wraps a LabelText built from the entry's text with mode 1, and is created once at class load and
 * shared by every composition.
 */
package app.ui;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
/** The labels of the main screen's menu entries (NavigateAction 0-4), as composable content. */
public final class MenuEntryLabels {
    /**
     * The five keys are consecutive, so each label keeps its own key.
     */
    public static final ComposableLambdaImpl itemOne = new ComposableLambdaImpl(-1038270771, new LabelText("本机信息", 1), false);
    public static final ComposableLambdaImpl itemTwo = new ComposableLambdaImpl(-1038270770, new LabelText("保活设置", 1), false);
    public static final ComposableLambdaImpl itemThree = new ComposableLambdaImpl(-1038270769, new LabelText("悬浮窗", 1), false);
    public static final ComposableLambdaImpl itemFour = new ComposableLambdaImpl(-1038270768, new LabelText("推送设置", 1), false);
    public static final ComposableLambdaImpl itemFive = new ComposableLambdaImpl(-1038270767, new LabelText("状态与更新", 1), false);
}
