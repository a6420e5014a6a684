/* Stand-in for Jetpack Compose: CompositionLocal. Nothing provides values here, so each local gives its default; the context and configuration locals give the view's. */
package G;

public class Q0_2 {
    public static final Object CONTEXT = new Object();
    public static final Object CONFIGURATION = new Object();

    private final Object value;

    public Q0_2(Object value) {
        this.value = value;
    }

    public Object current(app.runtime.UiComposer composer) {
        if (value == CONTEXT) {
            return composer.view.getContext();
        }
        if (value == CONFIGURATION) {
            return composer.view.getResources().getConfiguration();
        }
        return value;
    }
}
