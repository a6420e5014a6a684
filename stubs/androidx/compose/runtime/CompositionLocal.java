/* Stand-in for Jetpack Compose: CompositionLocal, made with its default value. Nothing provides values here, so each local gives its default (current, what Composer.consume reads); the context and configuration locals give the view's. */
package androidx.compose.runtime;

public class CompositionLocal {
    public static final Object CONTEXT = new Object();
    public static final Object CONFIGURATION = new Object();

    private final Object value;

    public CompositionLocal(Object value) {
        this.value = value;
    }

    public Object current(Composer composer) {
        if (value == CONTEXT) {
            return composer.view.getContext();
        }
        if (value == CONFIGURATION) {
            return composer.view.getResources().getConfiguration();
        }
        return value;
    }
}
