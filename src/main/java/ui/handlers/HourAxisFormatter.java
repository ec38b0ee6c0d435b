/*
 * Formats chart axis values by mode: mode 0 hides labels, mode 1 shows a 12-hour clock time, and
 * any other mode appends " min" to the truncated value.
 */
package ui.handlers;

import app.fragment.effects.FragmentUtils;
import chart.AxisLabelFormatter;

public final class HourAxisFormatter extends AxisLabelFormatter {
   public final int mode;

   public HourAxisFormatter(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final String getFormattedValue(float value) {
      switch(this.mode) {
      case 0:
         return "";
      case 1:
         // Values are truncated to whole hours. For example, 13.5 gives "1 PM", 12 gives "12 PM"
         // and 0 gives "12 AM".
         if (value >= 12.0F) {
            int hour = (int)value;
            return hour == 12 ? "12 PM" : FragmentUtils.concatIntString(hour - 12, " PM");
         } else {
            int hour = (int)value;
            return hour == 0 ? "12 AM" : FragmentUtils.concatIntString(hour, " AM");
         }
      default:
         return FragmentUtils.concatIntString((int)value, " min");
      }
   }
}
