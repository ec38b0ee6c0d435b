/*
 * Keeps the application context from its constructor in a public field, the only state the object
 * exposes; the config, time, scheduler and event-store arguments are not stored.
 */
package app.paging;

import android.content.Context;

import java.util.ArrayList;

import app.scheduler.CacheSchedulers;
import app.store.EventStore;
import app.store.TimeProvider;
import malware.scan.AntiVirusScanState;
import wh.x0_2;

public final class CacheFactory {
    /**
     * Set once in the constructor from applicationContext.
     */
    public final Context context;

    public CacheFactory(CacheConfig cacheConfig, TimeProvider timeProvider, CacheSchedulers cacheSchedulers,
            Context applicationContext, EventStore eventStore) {
        this.context = applicationContext;
        AntiVirusScanState uiState = new AntiVirusScanState();
        new x0_2(uiState);
        new ArrayList<>();
    }
}
