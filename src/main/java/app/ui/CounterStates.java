/*
 * Holds process-wide Compose snapshot states for UI event counters and the selected index, all
 * created once in the static initializer with structural equality. Each handler bumps one counter
 * through increment, which reads the current number and writes it back plus one, so anything
 * reading these states sees the new count. select records the chosen index before counting.
 */
package app.ui;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StructuralEqualityPolicy;
public abstract class CounterStates {
  public static final SnapshotMutableStateImpl selectCount;
  public static final SnapshotMutableStateImpl clickCount;
  public static final SnapshotMutableStateImpl dismissCount;
  public static final SnapshotMutableStateImpl retryCount;
  public static final SnapshotMutableStateImpl refreshCount;
  public static final SnapshotMutableStateImpl shareCount;
  public static final SnapshotMutableStateImpl openCount;
  /**
   * Starts at -1, so a non-negative value means select has run at least once since the class
   * loaded.
   */
  public static final SnapshotMutableStateImpl selectedIndex;

  static {
    StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
    selectCount = SnapshotStateKt.mutableStateOf(0, policy);
    clickCount = SnapshotStateKt.mutableStateOf(0, policy);
    dismissCount = SnapshotStateKt.mutableStateOf(0, policy);
    retryCount = SnapshotStateKt.mutableStateOf(0, policy);
    refreshCount = SnapshotStateKt.mutableStateOf(0, policy);
    shareCount = SnapshotStateKt.mutableStateOf(0, policy);
    openCount = SnapshotStateKt.mutableStateOf(0, policy);
    selectedIndex = SnapshotStateKt.mutableStateOf(-1, policy);
  }

  /**
   * Expects the state to hold a Number. Under structural equality, value plus one always differs
   * from the old value, so every call counts as a change; for example, 4 becomes 5.
   */
  public static void increment(SnapshotMutableStateImpl state) {
    state.setValue(((Number) state.getValue()).intValue() + 1);
  }

  public static void onRefresh() {
     increment(refreshCount);
   }

  public static void onClick() {
     increment(clickCount);
   }

  public static final void onDismiss() {
     increment(dismissCount);
   }

  public static void onRetry() {
     increment(retryCount);
   }

  public static void onShare() {
     increment(shareCount);
   }

  /**
   * The index is written before the count, so a reader of selectCount finds the new index already
   * set. Selecting the same index again leaves selectedIndex equal but still bumps selectCount.
   */
  public static final void select(int index) {
     selectedIndex.setValue(index);
     increment(selectCount);
   }
}
