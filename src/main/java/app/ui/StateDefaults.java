package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
/**
 * Both states start false with the same key, each built by its own call.
 */
public abstract class StateDefaults {

    public static final androidx.compose.runtime.SnapshotMutableStateImpl defaultState;
    public static final androidx.compose.runtime.SnapshotMutableStateImpl backupState;

    static {
        Boolean initial = Boolean.FALSE;
        androidx.compose.runtime.StructuralEqualityPolicy policy = androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE;
        defaultState = SnapshotStateKt.mutableStateOf(initial, policy);
        backupState = SnapshotStateKt.mutableStateOf(initial, policy);
    }
}
