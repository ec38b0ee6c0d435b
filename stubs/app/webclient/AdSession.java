// Stands in for the Open Measurement (OMID) SDK's ad session, not served: the session holds its
// measurement WebView weakly.
package app.webclient;

import android.webkit.WebView;

import java.util.Date;

import ec.WeakViewRef;

public final class AdSession {
    public final WeakViewRef weakView;
    public final String viewClassName;
    public Date lastChange;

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
}
