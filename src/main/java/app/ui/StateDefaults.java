package app.ui;

/**
 * Both states start false with the same key, each built by its own call.
 */
public abstract class StateDefaults {

    public static final G.i0_2 defaultState;
    public static final G.i0_2 backupState;

    static {
        Boolean bFalse = Boolean.FALSE;
        G.V_2 emptyKey = G.V_2.i;
        defaultState = G.d_2.I(bFalse, emptyKey);
        backupState = G.d_2.I(bFalse, emptyKey);
    }
}
