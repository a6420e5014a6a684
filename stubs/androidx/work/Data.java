/* Stand-in for androidx.work.Data; c is Data.EMPTY. */
package androidx.work;

public final class Data {
    public static final Data EMPTY = new Data();
}
