/*
 * Singleton that records screen and keyguard lock flags and, only when the combined locked state
 * flips, calls setDeviceLockState with "locked" or "unlocked" in the WebView of each tracked web
 * view whose view is still alive. The combined state is the OR of both flags, so moving from one
 * flag to the other without changing the OR sends nothing.
 */
package app.viewability;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

import ec.WeakViewRef;
import app.webclient.AdSession;
import vb.TrackedView;

public final class DeviceLockTracker {
   public static final DeviceLockTracker INSTANCE;
   public WeakReference windowRef;
   public boolean screenLocked;
   public boolean keyguardLocked;

   static {
      DeviceLockTracker tracker = new DeviceLockTracker();
      tracker.screenLocked = false;
      tracker.keyguardLocked = false;
      INSTANCE = tracker;
   }

   public final void updateLockState(boolean screenLockedState, boolean keyguardLockedState) {
      boolean locked = keyguardLockedState || screenLockedState;
      // wasLocked must be read before the fields are overwritten, or it would always equal locked.
      // Example: old (false,false), new (true,false) gives locked true and wasLocked false, so
      // scripts run; a later (true,true) sends nothing.
      boolean wasLocked = keyguardLocked || screenLocked;
      screenLocked = screenLockedState;
      keyguardLocked = keyguardLockedState;
      if (locked != wasLocked) {
         Iterator iterator = Collections.unmodifiableCollection(TrackerRegistry.INSTANCE.webViews).iterator();

         while(iterator.hasNext()) {
            TrackedView trackedView = (TrackedView)iterator.next();
            AdSession session = trackedView.session;
            boolean lockedNow;
            if (!keyguardLockedState && !screenLockedState) {
               lockedNow = false;
            } else {
               lockedNow = true;
            }

            // Sessions whose view has been collected are skipped, so no script goes to a dead
            // view.
            if (((WeakViewRef)session.weakView).get() != null) {
               String lockState = lockedNow ? "locked" : "unlocked";
               WebView webView = session.getWebView();
               Object[] jsArgs = new Object[]{lockState};

               String jsFunc = "setDeviceLockState";

               JsBridge.INSTANCE.callJs(webView, jsFunc, jsArgs);
            }
         }
      }
   }
}
