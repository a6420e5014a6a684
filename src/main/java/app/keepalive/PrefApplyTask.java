/*
 * Delivers one fixed push-config result to a DecisionListener. Mode 0 reports success using value,
 * and any other mode reports failure using value. In both cases the two JSON strings are null and
 * enabled and active are true.
 */
package app.keepalive;

public final class PrefApplyTask implements Runnable {
    public final int mode;
    public final DecisionListener target;
    public final int value;

    public PrefApplyTask(DecisionListener listener, int value, int mode) {
        super();
        this.mode = mode;
        this.target = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(mode){
            case 0:target.onDecision(true,value,null,null,true,true,true,0);
            break;
            default:
            target.onDecision(false,0,null,null,true,true,false,value);
        }
    }
}
