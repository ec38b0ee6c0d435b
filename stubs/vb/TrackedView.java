// Stands in for an Open Measurement (OMID) SDK internal, not served: a registered ad view and its
// measurement session.
package vb;

import android.view.View;

import app.webclient.AdSession;
import ec.WeakViewRef;

public final class TrackedView {
    public final WeakViewRef viewRef;
    public final AdSession session;

    public TrackedView(View view, AdSession session) {
        this.viewRef = new WeakViewRef(view);
        this.session = session;
    }
}
