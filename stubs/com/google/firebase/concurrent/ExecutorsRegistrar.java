// Stands in for Firebase's shared executors (com.google.firebase.concurrent), not served: [a] background,
// [b] blocking and [c] lightweight, each made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {
    }

    /** One executor, made on the first get. */
    public static final class LazyExecutor {
        private final int threads;
        private ScheduledExecutorService executor;

        LazyExecutor(int threads) {
            this.threads = threads;
        }

        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(threads);
            }
            return executor;
        }
    }

    public static final LazyExecutor a = new LazyExecutor(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final LazyExecutor b = new LazyExecutor(8);
    public static final LazyExecutor c = new LazyExecutor(Math.max(1, Runtime.getRuntime().availableProcessors()));
}
