// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve. No SDK view is
// ever shown here, so its click handlers have nothing to do.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class ComponentWebView extends WebView {
    public ComponentWebView(Context context) {
        super(context);
    }

    public static void a(ComponentWebView view, View clicked) {
    }
}
