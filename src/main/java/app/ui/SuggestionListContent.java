package app.ui;

import java.util.List;

import app.keepalive.BrowserTabHost;

/** The search suggestions' list content: one row a {title, url} entry. */
public final class SuggestionListContent implements kotlin.jvm.functions.Function1 {
    public final List list;
    public final androidx.compose.runtime.MutableState query;
    public final BrowserTabHost host;

    public SuggestionListContent(List list, androidx.compose.runtime.MutableState query, BrowserTabHost host) {
        this.list = list;
        this.query = query;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope) {
        ((androidx.compose.foundation.lazy.LazyListScope) scope).items(list.size(), null, null, new ComposeItemList(list, query, host));
        return kotlin.Unit.INSTANCE;
    }
}
