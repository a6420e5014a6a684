/*
 * Handles a system back gesture for one of four screens, selected by kind. Kind 0 lets the browser
 * tab host consume the gesture and finishes the activity only if there is no host or the host
 * declines. Kind 1 defers to the main screen, and kind 2 and every other value slide the page or
 * sheet closed.
 */
package app.keepalive;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

import com.example.cg8.BrowserActivity;
import com.example.cg8.MainActivity;
import com.example.cg8.MiniPageActivity;
import com.example.cg8.PushSheetActivity;

public final class BackNavigator implements OnBackInvokedCallback {
	public final Activity activity;
	public final int kind;

    public BackNavigator(Activity activity, int kind) {
		this.kind = kind;
        this.activity = activity; }

	@Override public final void onBackInvoked() {
        final Activity a = this.activity;
		// Each branch casts the activity to the class its kind expects, so a mismatched activity
		// throws ClassCastException.
		switch(kind){
		case 0:
	        BrowserTabHost browser = ((BrowserActivity) a).browser;
	        if (!(browser != null && browser.handleBackPress())) ((BrowserActivity) a).finish();
			break;
		case 1:
			MainActivity mainActivity=(MainActivity) a;
			mainActivity.handleBack();
			break;
		case 2:
			((MiniPageActivity) a).slideDownClose();
			break;
		default:
	        final PushSheetActivity sheet=(PushSheetActivity) a; 
	        sheet.slideDownClose();
		}
    }
}
