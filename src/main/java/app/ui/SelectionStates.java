package app.ui;

/**
 * All flags start false except enabledFlag, which starts true; selectedIndex starts at 0.
 */
public abstract class SelectionStates {
    public static final G.i0_2 firstFlag = G.d_2.I(false, G.V_2.i);
    public static final G.i0_2 secondFlag = G.d_2.I(false, G.V_2.i);
    public static final G.i0_2 thirdFlag = G.d_2.I(false, G.V_2.i);
    public static final G.i0_2 fourthFlag = G.d_2.I(false, G.V_2.i);
    public static final G.i0_2 enabledFlag = G.d_2.I(true, G.V_2.i);
    public static final G.i0_2 selectedIndex = G.d_2.I(0, G.V_2.i);
    /** The browser sheet shows bookmarks (true) or history (false). */
    public static final G.i0_2 sheetOption = G.d_2.I(false, G.V_2.i);

    public static void setSelectedIndex(int i) {
        selectedIndex.setValue(Integer.valueOf(i));
    }
}
