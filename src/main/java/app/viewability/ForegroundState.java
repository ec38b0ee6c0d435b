/*
 * Singleton ForegroundCallback that acts on a rising edge of notified. On a true call that follows
 * false, it stamps lastChange with the current time if the clock has moved past it, and if
 * foreground is already set gives every tracked view's session its own copy of that time; notified
 * then mirrors the latest value.
 */
package app.viewability;

import ka.AudioCallback;
import kc.WebViewStateBase;
import app.webclient.AdSession;
import vb.TrackedView;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ForegroundState implements ForegroundCallback
{
   public static final ForegroundState instance;
   static {
      WebViewStateBase foregroundNotifier = new WebViewStateBase(1);
      ForegroundState foregroundCallback = new ForegroundState();
      foregroundCallback.helper = new AudioCallback();
      foregroundCallback.INSTANCE = foregroundNotifier;
      instance = foregroundCallback;
   }

   public AudioCallback helper;
   public Date lastChange;
   public boolean foreground;
   public WebViewStateBase INSTANCE;
   public boolean notified;

   @Override
   public final void setForeground(boolean value) {
      // Repeated true calls and every false call only update notified.
      if (!notified && value) {
         Date currentDate = new Date();
         // If the clock has not moved past lastChange, the timestamp and the sessions stay
         // unchanged.
         if (lastChange == null || currentDate.after(lastChange)) {
            lastChange = currentDate;
            if (foreground) {
               Iterator iterator = Collections.unmodifiableCollection(TrackerRegistry.INSTANCE.views).iterator();
               while (iterator.hasNext()) {
                  TrackedView trackedView = (TrackedView) iterator.next();
                  AdSession session = trackedView.session;
                  Date current = lastChange;
                  // Each session gets its own clone, so no session can change the shared Date.
                  Date lastChangeCopy = current != null ? (Date) current.clone() : null;
                  session.setLastChange(lastChangeCopy);
               }
            }
         }
      }

      notified = value;
   }
}
