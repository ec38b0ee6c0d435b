// Stands in for Firebase Sessions' event encoder (not served): [b] writes a session event as JSON.
package nb;

import org.json.JSONException;
import org.json.JSONObject;

public final class q0_2 {
    public static final q0_2 b = new q0_2();

    private q0_2() {
    }

    public String q(p0_2 event) {
        try {
            return new JSONObject()
                    .put("event_type", event.eventType)
                    .put("session_id", event.sessionId)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
