package app.ui;

public abstract class SelectedVersionState {
   /**
    * Starts as null; readers must handle null until a value is set.
    */
   public static final androidx.compose.runtime.SnapshotMutableStateImpl selectedVersion = androidx.compose.runtime.EffectsKt.I(null, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
}
