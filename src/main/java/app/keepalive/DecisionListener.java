package app.keepalive;

/**
 * PrefApplyTask passes serverTs only for allowed decisions and badge only for refused ones.
 */
public interface DecisionListener {
    void onDecision(boolean allow, int serverTs, String convType, String convId, boolean mutableStrong, boolean mutableNormal, boolean displayMode, int badge);
}
