/* Stand-in for kotlin.collections.builders.SetBuilder (R8 name); d is the backing map. */
package X1;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class h_2 extends AbstractSet {
    public final LinkedHashMap d = new LinkedHashMap();

    @Override
    public boolean add(Object o) {
        return d.put(o, Boolean.TRUE) == null;
    }

    @Override
    public Iterator iterator() {
        return d.keySet().iterator();
    }

    @Override
    public int size() {
        return d.size();
    }
}
