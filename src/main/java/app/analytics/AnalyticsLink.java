package app.analytics;

import android.os.Bundle;

/** Passes an event from another SDK (origin) on to analytics. */
public interface AnalyticsLink {
    void logEvent(String origin, String name, Bundle params);
}
