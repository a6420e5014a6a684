/*
 * Handles a tapped search suggestion by clearing the query state, then passing the entry's second
 * element to the host as input.
 */
package app.ui;

import app.keepalive.BrowserTabHost;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A search suggestion tapped: its URL (entry[1]) loads and the query is cleared. */
public final class EntryClickAction implements Function0 {
    public final String[] entry;
    public final BrowserTabHost host;
    public final MutableState query;

    public EntryClickAction(String[] entry, BrowserTabHost host, MutableState query) {
        this.entry = entry;
        this.host = host;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        query.setValue("");
        // entry needs at least two elements; a shorter array throws here.
        host.loadInput(entry[1]);
        return Unit.INSTANCE;
    }
}
