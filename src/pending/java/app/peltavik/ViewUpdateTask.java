package app.peltavik;

import app.webclient.AdSession;
import app.viewability.JsBridge;
import app.viewability.NativeBridge;
import app.work.DialogRateAppBinding;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import tracking.TrackedView;

import util.enums.JsonEquality;

/**
 * Sends a view hierarchy payload to the web views of tracked sessions whose ids are in the set.
 * Mode 0 sends every time; any other mode sends only a changed payload.
 */
public final class ViewUpdateTask extends CallbackTask {
    public final int mode;
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public ViewUpdateTask(DialogRateAppBinding state, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(state);
        this.mode = mode;
        // Copies the set so later changes by the caller do not change which views get updated.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void deliverResult(String result) {
        switch (mode) {
            case 0: {
                // Sends the hierarchy once per session and marks it as sent (status 3)
                NativeBridge nb = NativeBridge.instance;
                if (nb != null) {
                    for (Object item : Collections.unmodifiableCollection(nb.trackedViews)) {
                        TrackedView view = (TrackedView) item;
                        if (ids.contains(view.id)) {
                            AdSession session = view.session;
                            // Skips sessions whose threshold is after this task's timestamp; an
                            // equal value still sends.
                            if (timestamp >= session.threshold) {
                                if (session.status != 3) {
                                    session.status = 3;
                                    JsBridge.INSTANCE.callJs(session.getWebView(),
                                        "setNativeViewHierarchy", new Object[] {result,
                                        session.data});
                                }
                            }
                        }
                    }
                }
                super.deliverResult(result);
                break;
            }
            default:
                // Null or empty means the payload matched the last one, so nothing is sent. The
                // callback is still cleared below.
                if (!TextUtils.isEmpty(result)) {
                    NativeBridge nb2 = NativeBridge.instance;
                    if (nb2 != null) {
                        for (Object item2 : Collections.unmodifiableCollection(nb2.trackedViews)) {
                            TrackedView view2 = (TrackedView) item2;
                            if (ids.contains(view2.id)) {
                                AdSession session2 = view2.session;
                                if (timestamp >= session2.threshold) {
                                    // Unlike mode 0, this sends on every change and sets status 2,
                                    // even for a session already at 3.
                                    session2.status = 2;
                                    JsBridge.INSTANCE.callJs(session2.getWebView(),
                                        "setNativeViewHierarchy", new Object[] {result,
                                        session2.data});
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
                // Mode 0 skips the comparison and leaves the stored payload unchanged.
                return payload.toString();
            default:
                // Only a payload that differs from the last one sent is delivered
                JSONObject last = (JSONObject) this.state.lastPayload;
                String json;
                // Only a changed payload is stored, so each comparison is against the last payload
                // actually returned.
                if (JsonEquality.same(payload, last)) {
                    json = null;
                } else {
                    state.lastPayload = payload;
                    json = payload.toString();
                }
                return json;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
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
