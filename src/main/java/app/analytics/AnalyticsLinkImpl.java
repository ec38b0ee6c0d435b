package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs linked events with Firebase Analytics; the origin is added to the event's parameters. */
public final class AnalyticsLinkImpl implements AnalyticsLink {
    private final FirebaseAnalytics analytics;

    public AnalyticsLinkImpl(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("_o", origin);
        analytics.logEvent(name, bundle);
    }
}
