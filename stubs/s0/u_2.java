/* Stand-in for Jetpack Compose: AndroidComposeView internals (hover-exit resend); nothing creates one here. */
package s0;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class u_2 extends View {
    public MotionEvent p0_3;
    public long q0;

    public u_2(Context context) {
        super(context);
    }

    public void G(MotionEvent event, int action, long time, boolean forceHover) {
    }
}
