/*
 * Stand-in for Jetpack Compose: the receiver handed to content lambdas. One shared object passes
 * every scope cast (BoxWithConstraintsScope, ColumnScope, RowScope, DropdownMenu and lazy item
 * scopes); as BoxWithConstraintsScope, b holds the constraints (the screen width, see M0.a_2) and
 * a the density.
 */
package r;

import android.content.res.Resources;

public class q_2 implements ColumnScope, DropdownMenuScope, s.b_2, s.LazyItemScope, app.layout.RowContentScope {
    public static final q_2 ANY = new q_2();

    /** Density: j0 turns pixels into dp. */
    public static final class Density {
        public final float density = Resources.getSystem().getDisplayMetrics().density;

        public float j0(int px) {
            return px / density;
        }
    }

    public final long b = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final Density a = new Density();
}
