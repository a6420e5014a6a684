package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
/**
 * All flags start false except enabledFlag, which starts true; engineMenu starts at 0.
 */
public abstract class SelectionStates {
    public static final androidx.compose.runtime.SnapshotMutableStateImpl menuOpen = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl searchOpen = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl tabsOpen = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl sheetOpen = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl enabledFlag = SnapshotStateKt.mutableStateOf(true, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl engineMenu = SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    /** The browser sheet shows bookmarks (true) or history (false). */
    public static final androidx.compose.runtime.SnapshotMutableStateImpl sheetOption = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);

    public static void setEngineMenu(int i) {
        engineMenu.setValue(Integer.valueOf(i));
    }
}
