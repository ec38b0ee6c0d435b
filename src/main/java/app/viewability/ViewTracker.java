/*
 * Pairs a weak reference to an ad view with the view's canonical class name, taken at
 * construction, and a TrackerListener.
 */
package app.viewability;

import android.view.View;

import ec.WeakViewRef;
import vb.TrackerListener;

public final class ViewTracker {
    public final WeakViewRef adSession;
    public final String viewClassName;
    public final TrackerListener listener;

    public ViewTracker(View adView, TrackerListener listener) {
       this.adSession = new WeakViewRef(adView);
       // getCanonicalName returns null for anonymous and local classes.
       this.viewClassName = adView.getClass().getCanonicalName();
       this.listener = listener;
    }
}
