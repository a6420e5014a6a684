/*
 * An immutable value holding everything the status page shows. All fields are final and set once,
 * so each change needs a new ProgressState.
 */
package app.ui;

/** 状态页的内容：状态行（success 决定颜色）、说明、日志、可选进度条与引导按钮。 */
public final class ProgressState {
    public final String status;
    public final String detail;
    public final String log;
    public final String progressText;
    public final boolean success;
    public final boolean showProgress;
    public final boolean showAction;
    /**
     * Stored exactly as passed, because the constructor does not check its range.
     */
    public final int percent;

    public ProgressState(String status, String detail, String log, String progressText, boolean success,
            boolean showProgress, boolean showAction, int percent) {
        this.status = status;
        this.detail = detail;
        this.log = log;
        this.progressText = progressText;
        this.success = success;
        this.showProgress = showProgress;
        this.showAction = showAction;
        this.percent = percent;
    }
}
