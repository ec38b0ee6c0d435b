// Stands in for the Open Measurement (OMID) SDK's ad session, not served: the session holds its
// measurement WebView weakly.
package app.webclient;

import android.webkit.WebView;

import java.util.Date;
import java.util.UUID;

import ec.WeakViewRef;

public final class AdSession {
    public final WeakViewRef weakView;
    public final String viewClassName;
    public Date lastChange;
    /** The session's id, sent with every script call for it. */
    public final String id = UUID.randomUUID().toString();
    /** 2 once the view hierarchy was sent, 3 once the first full hierarchy was sent. */
    public int state;
    /** When the session last changed (uptime millis); pushes older than this are skipped. */
    public long lastUpdated;

    public AdSession(WebView webView, String viewClassName) {
        this.weakView = new WeakViewRef(webView);
        this.viewClassName = viewClassName;
    }

    public void setLastChange(Date date) {
        lastChange = date;
    }

    public WebView getWebView() {
        return (WebView) weakView.get();
    }

    public WebView webView() {
        return getWebView();
    }
}
