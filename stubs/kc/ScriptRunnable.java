// Stands in for an Open Measurement (OMID) SDK internal, not served: the runnable that evaluates a
// bridge script on the WebView's own thread.
package kc;

import android.webkit.WebView;

import app.viewability.JsBridge;

public final class ScriptRunnable implements Runnable {
    public final JsBridge bridge;
    public final WebView webView;
    public final String script;
    public final int kind;

    public ScriptRunnable(JsBridge bridge, WebView webView, String script, int kind) {
        this.bridge = bridge;
        this.webView = webView;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        JsBridge.evaluate(webView, script);
    }
}
