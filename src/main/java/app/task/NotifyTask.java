/*
 * Task that serializes a JSON payload and pushes it to the web views of matching ad sessions
 * through the JS bridge function setNativeViewHierarchy. Mode 0 sends the whole payload and moves
 * sessions to state 3; any other mode first compares the payload with the one cached in the shared
 * holder, sends nothing when they match, and moves sessions to state 2. Sessions are picked by id
 * from the ids set and only when the task's timestamp is not older than their lastUpdated. Either
 * path then ends in the base finishWith, which advances the page loader.
 */
package app.task;

import android.text.TextUtils;
import android.webkit.WebView;

import app.json.JsonComparator;
import app.misc.TaggedHolder;
import app.webclient.AdSession;
import app.webentry.ActiveWebEntry;
import app.webview.JsBridge;
import app.webview.ViewRegistry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NotifyTask extends AsyncCleanupTask {

    public final int mode;
    public final long timestamp;
    public final JSONObject payload;
    public final HashSet ids;

    public NotifyTask(TaggedHolder holder, HashSet hashSet, JSONObject json, long j, int i) {
        super(holder);
        this.mode = i;
        // Copied, so later changes to the caller's set do not alter which sessions this task
        // targets.
        this.ids = new HashSet(hashSet);
        this.payload = json;
        this.timestamp = j;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String str;
        switch (mode) {
            case 0:
                return payload.toString();
            default:
                TaggedHolder holder = this.params;
                JSONObject json = this.payload;
                // Only a changed payload is cached in the holder and returned; an identical one
                // yields null, which finishWith treats as nothing to send.
                if (JsonComparator.isSame(json, (JSONObject) holder.first)) {
                    str = null;
                } else {
                    holder.first = json;
                    str = json.toString();
                }
                return str;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                finishWith((String) obj);
                return;
            default:
                finishWith((String) obj);
                return;
        }
    }

    @Override
    public final void finishWith(String str) {
        switch (mode) {
            case 0:
                ViewRegistry viewRegistry = ViewRegistry.instance;
                if (viewRegistry != null) {
                    Iterator it = Collections.unmodifiableCollection(viewRegistry.entries).iterator();
                    while (it.hasNext()) {
                        ActiveWebEntry webEntry = (ActiveWebEntry) it.next();
                        if (this.ids.contains(webEntry.id)) {
                            AdSession adSession = webEntry.adSession;
                            // Skips sessions whose lastUpdated is newer than this task's timestamp
                            // and sessions already at state 3, so a session is sent at most once
                            // while it stays at state 3.
                            if (this.timestamp >= adSession.lastUpdated && adSession.state != 3) {
                                adSession.state = 3;
                                WebView webView = adSession.getWebView();
                                Object[] args = {str, adSession.id};
                                JsBridge.instance.callFunction(webView, "setNativeViewHierarchy", args);
                            }
                        }
                    }
                }
                super.finishWith(str);
                return;
            default:
                // A null or empty result means doInBackground found no change, so no session is
                // touched.
                if (!TextUtils.isEmpty(str)) {
                    ViewRegistry viewRegistry2 = ViewRegistry.instance;
                    if (viewRegistry2 != null) {
                        Iterator it2 = Collections.unmodifiableCollection(viewRegistry2.entries).iterator();
                        while (it2.hasNext()) {
                            ActiveWebEntry webEntry2 = (ActiveWebEntry) it2.next();
                            if (this.ids.contains(webEntry2.id)) {
                                AdSession adSession2 = webEntry2.adSession;
                                // Unlike mode 0 there is no state check, so every matching
                                // up-to-date session is sent again and set to state 2.
                                if (this.timestamp >= adSession2.lastUpdated) {
                                    adSession2.state = 2;
                                    WebView webView2 = adSession2.getWebView();
                                    Object[] args2 = {str, adSession2.id};
                                    JsBridge.instance.callFunction(webView2, "setNativeViewHierarchy", args2);
                                }
                            }
                        }
                    }
                }
                super.finishWith(str);
                return;
        }
    }
}
