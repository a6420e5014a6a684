/*
 * Dialog button listener that answers the held JsResult. A which of 0, fixed at construction,
 * confirms it, and any other value cancels it. The button index passed to onClick is ignored, so
 * each button needs its own instance.
 */
package app.keepalive;

import android.content.DialogInterface;
import android.webkit.JsResult;

// JS 弹窗按钮：which 为 0 时确认，否则取消
public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int which) {
        this.which = which;
        this.result = result;
    }
    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (which) {
            case 0: this.result.confirm(); break;
            default: this.result.cancel();
        }
    }
}
