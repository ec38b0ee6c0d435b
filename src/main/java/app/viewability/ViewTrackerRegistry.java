/*
 * List of ViewTrackers that findByView searches by view identity.
 */
package app.viewability;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class ViewTrackerRegistry {
   public static final int
           NO_FLAGS = 0;

   static {
      Pattern.compile("^[a-zA-Z0-9 ]+$");
   }

   public final ArrayList trackers = new ArrayList();

   public final ViewTracker findByView(View adView) {
      Iterator iterator = this.trackers.iterator();

      ViewTracker trackedView;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         trackedView = (ViewTracker)iterator.next();
      } while(trackedView.adSession.get() != adView);

      return trackedView;
   }
}
