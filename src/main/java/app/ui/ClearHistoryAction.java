/*
 * Click handler that empties the stored history by writing "[]" under the "history" key of the
 * browser preferences, then shows a short toast and calls CounterStates.onRefresh.
 */
package app.ui;

import app.keepalive.BrowserTabHost;
import app.keepalive.PushPrefs;

import android.widget.Toast;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class ClearHistoryAction implements Function0 {
    public final BrowserTabHost viewModel;

    public ClearHistoryAction(final BrowserTabHost viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final ComponentActivity activity = this.viewModel.activity;
        // apply() commits to disk in the background, but the in-memory preferences return "[]" at
        // once, so code reading them during the refresh sees the empty list.
        PushPrefs.getBrowserPrefs(activity).edit().putString("history", "[]").apply();
        Toast.makeText(activity, 2131427354, Toast.LENGTH_SHORT).show();
        CounterStates.onRefresh();
        return kotlin.Unit.INSTANCE;
    }
}
