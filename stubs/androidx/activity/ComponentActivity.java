/* Stand-in for androidx.activity.ComponentActivity under another name: the top of the chain
 * BrowserActivity2 <- browser.BrowserActivity2 <- b.k_2 <- base.BrowserActivity2; b.k_2 holds the work. */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
