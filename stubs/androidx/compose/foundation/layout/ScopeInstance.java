/*
 * Stand-in for Jetpack Compose: the receiver handed to content lambdas, a name of the stand-in's
 * own (in Compose each scope has its own object: ColumnScopeInstance, RowScopeInstance,
 * BoxWithConstraintsScopeImpl, LazyItemScopeImpl). One shared object, INSTANCE, passes every
 * scope cast (ColumnScope, also a DropdownMenu's, RowScope, LazyItemScope). As the receiver of
 * BoxWithConstraints' content it holds what BoxWithConstraintsScopeImpl holds: the constraints
 * (see Constraints: the screen width) and the density.
 */
package androidx.compose.foundation.layout;

import android.content.res.Resources;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.unit.Density;

public class ScopeInstance implements ColumnScope, RowScope, LazyItemScope {
    public static final ScopeInstance INSTANCE = new ScopeInstance();

    public final long constraints = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final Density density = new Density();
}
