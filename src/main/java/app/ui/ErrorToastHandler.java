/*
 * Shows a short Toast after a result arrives, picking one of three string resources from the
 * result text. It also acts as an EmojiCompat metadata loader that hands loading to a single
 * background thread. The context fixed at construction supplies both the strings and the Toast.
 */
package app.ui;

import app.keepalive.AsyncActionTask;
import app.keepalive.ResultCallback;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.emoji2.text.ConcurrencyHelpers;
import androidx.emoji2.text.EmojiCompat;

public final class ErrorToastHandler implements ResultCallback, EmojiCompat.MetadataRepoLoader {

    public final Context context;

    /**
     * kind 1 keeps the application context in place of the given one.
     */
    public ErrorToastHandler(int kind, Context context) {
        if (kind != 1) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onResult(String text, int count) {
        RefreshHelper.refresh();
        Context ctx;
        // "no-token" is checked first, so it never reaches the generic non-empty branch. A null
        // text throws here.
        if (text.equals("no-token")) {
            ctx = this.context;
            text = ctx.getString(2131427677);
        } else if (text.length() > 0) {
            ctx = this.context;
            text = ctx.getString(2131427676);
        } else {
            ctx = this.context;
            // Only an empty text uses count, as the single format argument.
            text = ctx.getString(2131427675, Integer.valueOf(count));
        }

        Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        ConcurrencyHelpers.NamedThreadFactory tf = new ConcurrencyHelpers.NamedThreadFactory("EmojiCompatInitializer");
        // With a core size of 0, a maximum of one thread and an unbounded queue, tasks run one at
        // a time on a thread that ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), tf);
        executor.allowCoreThreadTimeOut(true);
        // EmojiCompat expects the callback passed to load to be told eventually whether loading
        // finished or failed. Here that callback goes to the task along with the executor and the
        // code 4.
        executor.execute(new AsyncActionTask(this, callback, executor, 4));
    }

}
