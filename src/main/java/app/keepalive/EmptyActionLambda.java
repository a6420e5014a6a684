package app.keepalive;

/** An action that does nothing (the login dialog ignores a dismiss request). */
public final class EmptyActionLambda implements h2.a_2 {
    public final int kind;

    public EmptyActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return V1.n_2.a;
    }
}
