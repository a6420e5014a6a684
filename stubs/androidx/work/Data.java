/* Stand-in for androidx.work.Data: only Data.EMPTY. */
package androidx.work;

public final class Data {
    public static final Data EMPTY = new Data();
}
