/*
 * One process-wide snapshot state for the selected version, null until assigned; structural
 * equality means writing an equal value changes nothing.
 */
package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StructuralEqualityPolicy;
public abstract class SelectedVersionState {
   public static final SnapshotMutableStateImpl selectedVersion = SnapshotStateKt.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE);
}
