/*
 * Stand-in for Jetpack Compose: LazyListScope, the receiver of a lazy list's content (Function1;
 * in Compose an interface, here a class, as LazyColumn makes one).
 * items notes the items; the list then composes every one of them (nothing scrolls here),
 * calling items content as (scope, index, composer, changed).
 */
package androidx.compose.foundation.lazy;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyListScope {
    final List<Object[]> items = new ArrayList<>();

    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) {
            items.add(new Object[] {key == null ? null : key.invoke(i), itemContent, i});
        }
    }

    /** Composes the items noted, each in a group of its own. */
    public void compose(Composer composer) {
        for (Object[] item : items) {
            composer.startGroup(item[0] == null ? -1 : item[0].hashCode());
            ((Function4) item[1]).invoke(ScopeInstance.INSTANCE, item[2], composer, 0);
            composer.endGroup();
        }
    }
}
