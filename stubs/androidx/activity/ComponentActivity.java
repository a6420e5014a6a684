/* Stand-in for androidx.activity.ComponentActivity: an Activity that owns an activity-result
 * registry and hands it the results of the activities it launched. (The real one also owns the
 * lifecycle, saved-state and view-model parts; the app sets their view-tree tags itself.) */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
