// Stands in for Firebase Sessions' session event (not served): the event type and the session it starts.
package nb;

public class p0_2 {
    public final String eventType;
    public final String sessionId;

    public p0_2(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
