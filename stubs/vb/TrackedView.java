// Stands in for an Open Measurement (OMID) SDK internal, not served: a registered ad view and its
// measurement session.
package vb;

import app.webclient.AdSession;

public final class TrackedView {
    public final AdSession session;

    public TrackedView(AdSession session) {
        this.session = session;
    }
}
