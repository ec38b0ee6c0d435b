// Stands in for the Open Measurement (OMID) SDK's session state publisher, not served: it holds the
// session's WebView weakly, and drops it when the renderer is gone.
package app.webclient;

import android.webkit.WebView;

import ec.WeakViewRef;

public class NativeBridge {
    public WeakViewRef webViewRef;

    public NativeBridge(WebView webView) {
        this.webViewRef = new WeakViewRef(webView);
    }

    public WebView webView() {
        return (WebView) webViewRef.get();
    }
}
