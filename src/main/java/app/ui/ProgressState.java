package app.ui;

/** What the status page (PageContent case 2) shows: status line, detail, log, progress and its action. */
public final class ProgressState {
    public String status = "";
    public String detail = "";
    public String log = "";
    public String progressText = "";
    public boolean success;
    public boolean showProgress;
    public boolean showAction;
    public int percent;
}
