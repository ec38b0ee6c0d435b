/*
 * Keeps the Context it is constructed with in a public field, the only state the object exposes;
 * the metrics, queue, config, time, scanner and scheduler arguments are not stored.
 */
package app.paging;

import android.content.Context;

import java.util.ArrayList;

import app.scheduler.CacheSchedulers;
import app.store.EventStore;
import app.store.TimeProvider;
import malware.scan.AntiVirusScanState;
import wh.x0_2;

public final class CacheManager {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final Context context;

    public CacheManager(Context context, EventStore cachingMetrics, CacheQueue cacheQueue,
            CacheConfig cacheConfig, TimeProvider timeProvider, VirusScanner antivirusRepository,
            CacheSchedulers cacheSchedulers) {
        this.context = context;
        AntiVirusScanState uiState = new AntiVirusScanState();
        new x0_2(uiState);
        new ArrayList<>();
    }
}
