package app.ui;

/**
 * Start, stop and level callbacks, plus getters for count, total and progress.
 */
public interface ProgressListener {

    void start();

    void stop();

    void setLevel(int level);

    void reset();

    void clear();

    int getCount();

    int getTotal();

    int getProgress();

}
