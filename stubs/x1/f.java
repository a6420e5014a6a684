/* Stand-in for androidx.work.impl.Processor; compile-only (the code that uses it is unreached). */
package x1;

import java.util.ArrayList;
import java.util.HashMap;

public final class f {
    public static final String l = "WM-Processor";
    public final Object k = new Object();
    public final ArrayList j = new ArrayList();
    private final HashMap<String, Object> running = new HashMap<>();

    public Object c(String id) {
        return running.get(id);
    }

    public void b(String id) {
        running.remove(id);
    }
}
