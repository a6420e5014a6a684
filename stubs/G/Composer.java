/* Stand-in for Jetpack Compose: the composer under another name (replaceable-group calls); the core is app.runtime.UiComposer. */
package G;

public class Composer extends androidx.compose.runtime.Composer {
    public Composer(s0.i0_2 view) {
        super(view);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void end(boolean isNode) {
        endGroup();
    }
}
