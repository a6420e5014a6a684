package app.ui;

import app.keepalive.BrowserTabHost;

/** A search suggestion tapped: its URL (entry[1]) loads and the query is cleared. */
public final class EntryClickAction implements kotlin.jvm.functions.Function0 {
    public final String[] entry;
    public final BrowserTabHost host;
    public final androidx.compose.runtime.MutableState query;

    public EntryClickAction(String[] entry, BrowserTabHost host, androidx.compose.runtime.MutableState query) {
        this.entry = entry;
        this.host = host;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        query.setValue("");
        host.loadInput(entry[1]);
        return kotlin.Unit.INSTANCE;
    }
}
