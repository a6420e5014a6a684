/*
 * Lazy-list builder for the search suggestions. It declares list.size() items with no keys or
 * content types. A ComposeItemList, sharing the same list, query state and browser host, draws
 * each row.
 */
package app.ui;

import java.util.List;

import app.keepalive.BrowserTabHost;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The search suggestions' list content: one row a {title, url} entry. */
public final class SuggestionListContent implements Function1 {
    public final List list;
    public final MutableState query;
    public final BrowserTabHost host;

    public SuggestionListContent(List list, MutableState query, BrowserTabHost host) {
        this.list = list;
        this.query = query;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope) {
        ((LazyListScope) scope).items(list.size(), null, null, new ComposeItemList(list, query, host));
        return Unit.INSTANCE;
    }
}
