package app.ui;

public abstract class SelectedVersionState {
   /**
    * Starts as null; readers must handle null until a value is set.
    */
   public static final G.i0_2 selectedVersion = G.d_2.I(null, G.V_2.i);
}
