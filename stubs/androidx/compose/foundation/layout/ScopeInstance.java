/*
 * Stand-in for Jetpack Compose: the receiver handed to content lambdas. One shared object passes
 * every scope cast (BoxWithConstraintsScope, ColumnScope, RowScope, DropdownMenu and lazy item
 * scopes); as BoxWithConstraintsScope, b holds the constraints (the screen width, see M0.a_2) and
 * a the density.
 */
package androidx.compose.foundation.layout;

import android.content.res.Resources;

public class ScopeInstance implements ColumnScope, RowScope, androidx.compose.foundation.lazy.LazyItemScope {
    public static final ScopeInstance INSTANCE = new ScopeInstance();

    public final long constraints = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final androidx.compose.ui.unit.Density density = new androidx.compose.ui.unit.Density();
}
