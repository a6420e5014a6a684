/* Stand-in for androidx.emoji2.text.ConcurrencyHelpers: the thread factory of its background
 * executor (a lambda there, named here), which names each thread; compile-only. */
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public final class ConcurrencyHelpers {
    public static final class NamedThreadFactory implements ThreadFactory {
        private final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable task) {
            return new Thread(task, name);
        }
    }
}
