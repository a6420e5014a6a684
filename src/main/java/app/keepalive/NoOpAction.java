package app.keepalive;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/** 5: a click that does nothing, so a tap on a card does not reach what lies under it. */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
