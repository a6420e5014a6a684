/*
 * Immutable holder for a title, an enabled flag, a count string and a float fraction, all set once
 * by the constructor.
 */
package app.ui;

public final class CountedTitle {

    public final float fraction;
    public final boolean enabled;
    public final String count;
    public final String title;

    public CountedTitle(String title, boolean enabled, String count, float fraction) {
        this.title = title;
        this.enabled = enabled;
        this.count = count;
        this.fraction = fraction;
    }
}
