/*
 * Callback that is given the WebView whose page has finished loading.
 */
package app.webview;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView view);
}
