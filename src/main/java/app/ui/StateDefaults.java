/*
 * Holds two shared Compose states, each created once when the class loads. Both start as false and
 * use structural equality. They are separate objects, so setting one leaves the other unchanged.
 */
package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StructuralEqualityPolicy;
public abstract class StateDefaults {

    public static final SnapshotMutableStateImpl defaultState;
    public static final SnapshotMutableStateImpl backupState;

    static {
        Boolean initial = Boolean.FALSE;
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
        defaultState = SnapshotStateKt.mutableStateOf(initial, policy);
        backupState = SnapshotStateKt.mutableStateOf(initial, policy);
    }
}
