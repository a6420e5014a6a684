/* Stand-in for androidx.activity.ComponentActivity: an Activity that owns an activity-result
 * registry and hands it the results of the activities it launched. */
package b;

import android.content.Intent;
import androidx.activity.result.ActivityResultRegistry;

public class k_2 extends browser.BrowserActivity2 {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
