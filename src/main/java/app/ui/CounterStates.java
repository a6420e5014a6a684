package app.ui;

/**
 * Shared counters; every counter starts at 0 and selectedIndex at -1, outside every valid index
 * from 0 up.
 */
public abstract class CounterStates {
  public static final G.i0_2 selectCount;
  public static final G.i0_2 clickCount;
  public static final G.i0_2 dismissCount;
  public static final G.i0_2 retryCount;
  public static final G.i0_2 refreshCount;
  public static final G.i0_2 shareCount;
  public static final G.i0_2 openCount;
  public static final G.i0_2 selectedIndex;

  static {
    G.V_2 policy = G.V_2.i;
    selectCount = G.d_2.I(0, policy);
    clickCount = G.d_2.I(0, policy);
    dismissCount = G.d_2.I(0, policy);
    retryCount = G.d_2.I(0, policy);
    refreshCount = G.d_2.I(0, policy);
    shareCount = G.d_2.I(0, policy);
    openCount = G.d_2.I(0, policy);
    selectedIndex = G.d_2.I(-1, policy);
  }

  /**
   * Reads then writes back value plus one; past Integer.MAX_VALUE the int wraps to negative.
   */
  public static void increment(G.i0_2 state) {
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

  public static final void select(int index) {
     // The index is stored before selectCount changes, so a reader of the count sees the new
     // index.
     selectedIndex.setValue(index);
     increment(selectCount);
   }
}
