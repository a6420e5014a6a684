/* Stand-in for androidx.activity.result.contract.ActivityResultContracts, with the one contract
 * the code launches: GetContent, pick a document of the given MIME type, the result is its Uri. */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityResultContracts {
    public static class GetContent extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }

        @Override
        public Object parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        }

        @Override
        public String toString() {
            return "GetContent";
        }
    }
}
