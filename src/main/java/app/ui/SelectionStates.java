/*
 * Holds snapshot states shared across the app as static fields, so any composable that reads one
 * recomposes when code elsewhere writes it. Each state uses structural equality, so writing a
 * value equal to the current one does not trigger recomposition.
 */
package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StructuralEqualityPolicy;
/**
 * All flags start false except enabledFlag, which starts true; engineMenu starts at 0.
 */
public abstract class SelectionStates {
    public static final SnapshotMutableStateImpl menuOpen = SnapshotStateKt.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);
    public static final SnapshotMutableStateImpl searchOpen = SnapshotStateKt.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);
    public static final SnapshotMutableStateImpl tabsOpen = SnapshotStateKt.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);
    public static final SnapshotMutableStateImpl sheetOpen = SnapshotStateKt.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);
    public static final SnapshotMutableStateImpl enabledFlag = SnapshotStateKt.mutableStateOf(true, StructuralEqualityPolicy.INSTANCE);
    public static final SnapshotMutableStateImpl engineMenu = SnapshotStateKt.mutableStateOf(0, StructuralEqualityPolicy.INSTANCE);
    /** The browser sheet shows bookmarks (true) or history (false). */
    public static final SnapshotMutableStateImpl sheetOption = SnapshotStateKt.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);

    /**
     * Boxes the int into engineMenu, so readers get an Integer back from the state.
     */
    public static void setEngineMenu(int i) {
        engineMenu.setValue(Integer.valueOf(i));
    }
}
