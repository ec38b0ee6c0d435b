/*
 * Holds the Android Context it is given; the TimeProvider argument is not stored.
 */
package app.paging;

import android.content.Context;

import app.store.TimeProvider;

public final class CacheConfig {
    public final Context context;

    public CacheConfig(TimeProvider timeProvider, Context context) {
        this.context = context;
    }
}
