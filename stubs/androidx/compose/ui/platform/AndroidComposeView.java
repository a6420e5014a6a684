/* Stand-in for Jetpack Compose: AndroidComposeView, the parts its motion-event resend uses; nothing creates one here. */
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class AndroidComposeView extends View {
    public MotionEvent previousMotionEvent;
    public long relayoutTime;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public void sendSimulatedEvent(MotionEvent event, int action, long time, boolean forceHover) {
    }
}
