package app.ui;

/**
 * The browser's bottom bar: its cells are the main screen's tabs (1 the browser, 2 messages, 3 me,
 * 4 the status cell). start, reset and clear are the status cell's menu; reselectBrowser is the
 * browser cell tapped while current; getStatus is the status dot (1 green, 2 red).
 */
public interface ProgressListener {

    void start();

    void reselectBrowser();

    void selectCell(int cell);

    void reset();

    void clear();

    int getTabCount();

    int getStatus();

    int getCurrentCell();

}
