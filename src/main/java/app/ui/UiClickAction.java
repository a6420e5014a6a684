package app.ui;

import app.keepalive.BrowserTabHost;

/** A click whose work depends on kind; 0 loads the query typed in the browser's search bar. */
public final class UiClickAction implements h2.a_2 {
    public final Object target;
    public final int kind;
    public final Object value;

    public UiClickAction(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((BrowserTabHost) target).loadInput((String) ((G.b0_2) value).getValue());
                break;
        }
        return V1.n_2.a;
    }
}
