package app.webentry;

import app.webclient.AdSession;

/** A started measurement session as the registry lists it: the session and its id. */
public class ActiveWebEntry {
    public final String id;
    public final AdSession adSession;
    /** The same session, by the name the volume push reads. */
    public final AdSession session;

    public ActiveWebEntry(AdSession adSession) {
        this.adSession = adSession;
        this.session = adSession;
        this.id = adSession.id;
    }
}
