/*
 * Cancels the held JsResult when its dialog is cancelled instead of answered by a button, so the
 * page's JavaScript dialog call still gets a negative answer.
 */
package app.keepalive;

import android.content.DialogInterface;
import android.webkit.JsResult;

// JS 弹窗被取消时取消 JsResult
public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsResultCancelListener(JsResult result) {
        this.result = result;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
