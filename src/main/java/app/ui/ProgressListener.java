package app.ui;

/**
 * Start, stop and level callbacks, plus getters for count, total and progress.
 */
public interface ProgressListener {

    void start();

    void reselectBrowser();

    void selectCell(int level);

    void reset();

    void clear();

    int getTabCount();

    int getStatus();

    int getCurrentCell();

}
