/* Stand-in for androidx.lifecycle.LiveData's fields; compile-only (its setter is unreached). */
package androidx.lifecycle;

public class x_2 {
    public static final Object h = new Object();
    public final Object a = new Object();
    public i.f b = new i.f();
    public volatile Object c = h;
    public volatile Object d = h;
    public boolean e;
    public boolean f;
}
