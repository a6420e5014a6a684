package app.keepalive;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/** An action that does nothing (the login dialog ignores a dismiss request). */
public final class EmptyActionLambda implements Function0 {
    public final int kind;

    public EmptyActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
