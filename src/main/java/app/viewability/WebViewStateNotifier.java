/*
 * Singleton WebViewStateBase that sends foreground changes to tracked web views and reports
 * whether any tracked view has window focus. notifyState calls setState with "foregrounded" or
 * "backgrounded" plus the session's view class name in each live session's WebView.
 */
package app.viewability;

import android.view.View;
import android.webkit.WebView;

import ec.WeakViewRef;
import kc.WebViewStateBase;
import app.webclient.AdSession;
import vb.TrackedView;

import java.util.Collections;
import java.util.Iterator;

public final class WebViewStateNotifier extends WebViewStateBase {
    public static final WebViewStateNotifier INSTANCE = new WebViewStateNotifier(1);

    public WebViewStateNotifier(int kind) {
       super(kind);
    }

    @Override
    public final void notifyState(boolean foreground) {
       Iterator iterator = Collections.unmodifiableCollection(
             TrackerRegistry.INSTANCE.webViews).iterator();

       while (iterator.hasNext()) {
          AdSession session = ((TrackedView) iterator.next()).session;
          // Sessions whose view has been collected are skipped.
          if (((WeakViewRef) session.weakView).get() != null) {
             String jsEventType = foreground ? "foregrounded": "backgrounded";
             WebView webView = session.getWebView();
             Object[] jsArgs = new Object[]{jsEventType, session.viewClassName};
             JsBridge.INSTANCE.callJs(webView, "setState", jsArgs);
          }
       }

    }

    @Override
    public final boolean hasFocus() {
       // hasFocus walks views, not webViews, and returns true at the first live view with window
       // focus; an empty registry or only collected views give false.
       Iterator iterator = Collections.unmodifiableCollection(TrackerRegistry.INSTANCE.views).iterator();

       View view;
       do {
          if (!iterator.hasNext()) {
             return false;
          }

          view = (View)((TrackedView) iterator.next()).viewRef.get();
       } while(view == null || !view.hasWindowFocus());

       return true;
    }
 }
