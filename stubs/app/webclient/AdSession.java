// Stands in for the Open Measurement (OMID) SDK's ad session, not served: the session holds its
// measurement WebView weakly.
package app.webclient;

import android.webkit.WebView;

import ec.WeakViewRef;

public final class AdSession {
    public final WeakViewRef weakView;

    public AdSession(WebView webView) {
        this.weakView = new WeakViewRef(webView);
    }

    public WebView getWebView() {
        return (WebView) weakView.get();
    }
}
