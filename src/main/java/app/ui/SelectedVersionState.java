package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
public abstract class SelectedVersionState {
   /**
    * Starts as null; readers must handle null until a value is set.
    */
   public static final androidx.compose.runtime.SnapshotMutableStateImpl selectedVersion = SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
}
