/* Stand-in for Jetpack Compose: ComposeView under another name (see s0.i0_2 for what it records). */
package compose;

import android.content.Context;

public class ComposeHostView extends androidx.compose.ui.platform.ComposeView {
    public ComposeHostView(int flags, Context context) {
        super(flags, context);
    }
}
