package app.ui;

/**
 * All flags start false except enabledFlag, which starts true; selectedIndex starts at 0.
 */
public abstract class SelectionStates {
    public static final androidx.compose.runtime.SnapshotMutableStateImpl firstFlag = androidx.compose.runtime.EffectsKt.I(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl secondFlag = androidx.compose.runtime.EffectsKt.I(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl thirdFlag = androidx.compose.runtime.EffectsKt.I(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl fourthFlag = androidx.compose.runtime.EffectsKt.I(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl enabledFlag = androidx.compose.runtime.EffectsKt.I(true, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    public static final androidx.compose.runtime.SnapshotMutableStateImpl selectedIndex = androidx.compose.runtime.EffectsKt.I(0, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
    /** The browser sheet shows bookmarks (true) or history (false). */
    public static final androidx.compose.runtime.SnapshotMutableStateImpl sheetOption = androidx.compose.runtime.EffectsKt.I(false, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);

    public static void setSelectedIndex(int i) {
        selectedIndex.setValue(Integer.valueOf(i));
    }
}
