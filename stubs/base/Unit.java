/* Stand-in for kotlin.Unit under another name: the same object as V1.n_2.a. */
package base;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
