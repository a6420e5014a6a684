/*
 * Click listener that calls retry on its TeahouseController; kind is stored and switched on, but
 * every value leads to that same call.
 */
package app.keepalive;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final TeahouseController controller;

    public RetryClickListener(TeahouseController controller, int kind) { this.kind = kind; this.controller = controller; }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: controller.retry(); break;
            default: controller.retry(); break;
        }
    }
}
