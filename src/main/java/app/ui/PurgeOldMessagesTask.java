/*
 * Deletes stored messages and then refreshes the screen state. When countState holds 1 it clears
 * every message and reports the total from the stats held in infoState; otherwise it deletes rows
 * of "messages" whose ts is older than the cutoff. Afterwards it resets countState to 0, reloads
 * the stats into infoState and the per-session maximum into resultState, and shows the deleted
 * count in a toast.
 */
package app.ui;

import app.keepalive.KeepAliveHelper;
import app.keepalive.MessageStats;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PurgeOldMessagesTask implements Function0 {
    public final Context context;
    public final MutableState countState, infoState, resultState;

    public PurgeOldMessagesTask(final MutableState countState, final MutableState infoState, final MutableState resultState, final Context context) {
        super();
        this.context = context;
        this.countState = countState;
        this.infoState = infoState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        final MutableState countState = this.countState;
        final int count = ((Number) countState.getValue()).intValue();
        final MutableState infoState = this.infoState;
        final Context context = this.context;
        final long deleted;
        if (count == 1) {
            // The reported count comes from the stats already in infoState, not from what
            // clearMessages actually removes.
            deleted = ((MessageStats) infoState.getValue()).total;
            KeepAliveHelper.clearMessages(context);
        } else {
            // keep only the last 30 days
            final long cutoff = System.currentTimeMillis() - 2592000000L;
            int deletedRows = 0;
            try {
                // Rows with ts strictly below the cutoff are deleted. Any failure is swallowed and
                // reported as 0 deleted.
                deletedRows = KeepAliveHelper.getWritableDb(context).delete("messages", "ts<?", new String[]{Long.toString(cutoff)});
            } catch (final Throwable t) {
            }
            deleted = deletedRows;
        }
        // These resets run on both paths and after the delete, so the reloaded stats reflect the
        // current table.
        countState.setValue(0);
        infoState.setValue(KeepAliveHelper.loadMessageStats(context));
        final Integer perSessionMax = KeepAliveHelper.getPerSessionMax(context);
        resultState.setValue(perSessionMax);
        // The deleted count is narrowed to int and used as the argument of the format string.
        Toast.makeText(context, context.getString(2131427881, Integer.valueOf((int) deleted)), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
