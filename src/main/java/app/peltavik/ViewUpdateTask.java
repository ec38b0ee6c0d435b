/*
 * Background task that serializes a JSON view payload, then on delivery passes the string to
 * matching registered web views through the JS bridge call setNativeViewHierarchy. Mode 0 always
 * serializes and skips sessions already in state 3. Other modes serialize only when the payload
 * differs from the one stored in the shared state, and send to every matching session. In both
 * modes the base deliverResult runs last to advance the task queue.
 */
package app.peltavik;

import app.webclient.AdSession;
import app.viewability.JsBridge;
import app.webentry.ActiveWebEntry;
import app.webview.ViewRegistry;
import app.work.DialogRateAppBinding;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import app.json.JsonComparator;


public final class ViewUpdateTask extends CallbackTask {
    public final int mode;
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public ViewUpdateTask(DialogRateAppBinding state, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(state);
        this.mode = mode;
        // Copied into a new set, so later changes to the caller's set don't change which views
        // this task targets.
        this.ids = new HashSet(ids);
        this.payload = payload;
        // Compared with each session's lastUpdated, so sessions updated after this moment are left
        // alone.
        this.timestamp = timestamp;
    }

    @Override
    public final void deliverResult(String result) {
        switch (mode) {
            case 0: {
                // Sends the hierarchy once per session and marks it as sent (state 3)
                ViewRegistry nb = ViewRegistry.instance;
                if (nb != null) {
                    // unmodifiableCollection gives a read-only view of the live entries for the
                    // loop, not a separate copy.
                    for (Object item : Collections.unmodifiableCollection(nb.entries)) {
                        ActiveWebEntry view = (ActiveWebEntry) item;
                        if (ids.contains(view.id)) {
                            AdSession session = view.session;
                            // Skips sessions last updated after this task's timestamp; an
                            // equal value still sends.
                            if (timestamp >= session.lastUpdated) {
                                if (session.state != 3) {
                                    session.state = 3;
                                    JsBridge.INSTANCE.callJs(session.getWebView(),
                                        "setNativeViewHierarchy", new Object[] {result,
                                        session.id});
                                }
                            }
                        }
                    }
                }
                // Runs after the loop, and also when no registry instance exists, so the queue
                // always moves on after mode 0.
                super.deliverResult(result);
                break;
            }
            default:
                // Null or empty means the payload matched the last one, so nothing is sent. The
                // queue still moves on below.
                if (!TextUtils.isEmpty(result)) {
                    ViewRegistry nb2 = ViewRegistry.instance;
                    if (nb2 != null) {
                        for (Object item2 : Collections.unmodifiableCollection(nb2.entries)) {
                            ActiveWebEntry view2 = (ActiveWebEntry) item2;
                            if (ids.contains(view2.id)) {
                                AdSession session2 = view2.session;
                                if (timestamp >= session2.lastUpdated) {
                                    // Unlike mode 0, this sends on every change and sets state 2,
                                    // even for a session already at 3.
                                    session2.state = 2;
                                    JsBridge.INSTANCE.callJs(session2.getWebView(),
                                        "setNativeViewHierarchy", new Object[] {result,
                                        session2.id});
                                }
                            }
                        }
                    }
                }
                super.deliverResult(result);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                // Mode 0 never compares, so an identical payload is still serialized and
                // delivered.
                return payload.toString();
            default:
                // Only a payload that differs from the last one sent is delivered
                JSONObject last = (JSONObject) this.state.lastPayload;
                String json;
                // Example: two tasks in a row with equal payloads. The first stores its payload
                // and returns the JSON, while the second returns null and sends nothing.
                if (JsonComparator.isSame(payload, last)) {
                    json = null;
                } else {
                    // Stored only when the payload differs, so lastPayload keeps the most recent
                    // differing payload until ClearTask sets it to null.
                    state.lastPayload = payload;
                    json = payload.toString();
                }
                return json;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Both modes deliver the same way; the mode-specific work happens in deliverResult.
        switch (mode) {
            case 0:
                deliverResult((String) result);
                break;
            default:
                deliverResult((String) result);
                break;
        }
    }
}
