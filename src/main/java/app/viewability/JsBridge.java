/*
 * Builds an OMID bridge call as JavaScript text and runs it in a WebView. callJs wraps
 * omidBridge.method(args) in a guard that does nothing when window.omidBridge is undefined, then
 * either posts the script to the WebView's handler when called from another looper or evaluates it
 * at once. evaluate falls back to loading a javascript: URL if evaluateJavascript throws
 * IllegalStateException.
 */
package app.viewability;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import kc.ScriptRunnable;

public final class JsBridge {
   public static final JsBridge INSTANCE = new JsBridge();

   public final void callJs(WebView webView, String methodName, Object... args) {
      if (webView != null) {
         StringBuilder dataBuilder = new StringBuilder(128);
         dataBuilder.append("if(window.omidBridge!==undefined){");
         dataBuilder.append("omidBridge.").append(methodName).append("(");
         // Arguments: null becomes the literal null, non-strings are appended through toString,
         // strings starting with { pass through as object literals, and other strings are wrapped
         // in double quotes.
         if (args.length > 0) {
            for (Object arg : args) {
               Object val;
               if (arg == null) {
                  val = "null";
               } else if(!(arg instanceof String)) {
                  val = arg;
               } else {
                  String strVal = arg.toString();
                  if (strVal.startsWith("{")) {
                     val = strVal;
                  } else {
                     StringBuilder strBuilder = new StringBuilder();
                     strBuilder.append('"');
                     strBuilder.append(strVal);
                     strBuilder.append('"');
                     val = strBuilder.toString();
                  }
               }

               dataBuilder.append(val).append(",");
            }

            // Drops the trailing comma, and only when there were arguments. Example: method m with
            // args "locked" and 5 gives
            // if(window.omidBridge!==undefined){omidBridge.m("locked",5)}.
            dataBuilder.setLength(dataBuilder.length() - 1);
         }

         dataBuilder.append(")}");

         String data = dataBuilder.toString();
         Handler handler = webView.getHandler();
         // The script has to run on the WebView's own thread.
         if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new ScriptRunnable(this, webView, data, 1));
         } else {
            // A null handler also takes this path, running the script on the calling thread.
            evaluate(webView, data);
         }
      }

   }

   /** callJs under the name the measurement tasks call. */
   public final void callFunction(WebView webView, String methodName, Object... args) {
      callJs(webView, methodName, args);
   }

   /** callJs under the name the volume push calls. */
   public final void callScript(WebView webView, String methodName, Object... args) {
      callJs(webView, methodName, args);
   }

   public static void evaluate(WebView webView, String script) {
      // A null WebView or an empty script does nothing.
      if (webView != null && !TextUtils.isEmpty(script)) {
         try {
            webView.evaluateJavascript(script, null);
         } catch (IllegalStateException e) {
            // The fallback runs the same script by loading it as a javascript: URL, which returns
            // no result.
            String str = "javascript: " + script;
            webView.loadUrl(str);
         }
      }

   }
}
