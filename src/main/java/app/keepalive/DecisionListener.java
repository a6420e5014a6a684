package app.keepalive;

/**
 * The result of a push-config fetch. PrefApplyTask passes version only for ok results and errCode only for failures.
 */
public interface DecisionListener {
    void onDecision(boolean ok, int version, String rulesJson, String devicesJson, boolean enabled, boolean active, boolean exists, int errCode);
}
