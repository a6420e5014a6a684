package app.keepalive;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

/** The live card-like pages (kind 1 chat card, 2 mini page), oldest first, keyed by conversation or URL. */
public final class CardStack {
    public static final ArrayList<Object[]> entries = new ArrayList<>();

    public static synchronized void register(Activity activity, int kind, String key) {
        unregister(activity);
        entries.add(new Object[]{activity, kind, key});
        Log.i("KeepAlive", "card stack push kind=" + kind + " key=" + key + " size=" + entries.size());
    }

    public static synchronized void unregister(Activity activity) {
        for (int i = entries.size() - 1; i >= 0; i--) if (entries.get(i)[0] == activity) entries.remove(i);
    }

    public static synchronized int size() {
        return entries.size();
    }
}
