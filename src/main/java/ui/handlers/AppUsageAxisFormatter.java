/*
 * Formats chart axis values in one of four modes chosen at construction: minutes shown as hours
 * and minutes, an index into the activity's chart labels, whole minutes, or a DecimalFormat
 * number. The target field holds the activity in modes 0 to 2 and the DecimalFormat in mode 3, so
 * each mode needs its matching target.
 */
package ui.handlers;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;

import app.fragment.effects.FragmentUtils;
import chart.AxisLabelFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class AppUsageAxisFormatter extends AxisLabelFormatter {
   public final int mode;
   public Object target;

   public AppUsageAxisFormatter(AppUsageActivity activity, int mode) {
      super();
      this.mode = mode;
      this.target = activity;
   }

   public AppUsageAxisFormatter(int decimalPlaces) {
      super();
      this.mode = 3;
      setDecimalPlaces(decimalPlaces);
   }

   @Override
   public final String getFormattedValue(float value) {
      switch (this.mode) {
         case 0: {
            // Value is a number of minutes
            int minutes = (int) value;
            // The value is truncated to whole minutes. For example, 135 gives 2 hours with 15 left
            // over, so "2h 15m"; 120 gives "2h" and 45 gives "45m".
            int hours = minutes / 60;
            String label;
            if (hours == 0) {
               label = FragmentUtils.concatIntString(minutes % 60, "m");
            } else {
               int rest = minutes % 60;
               label = rest == 0 ? FragmentUtils.concatIntString(hours, "h") : hours + "h " + rest + "m";
            }
            return label;
         }
         case 1: {
            AppUsageActivity activity = (AppUsageActivity) this.target;
            ArrayList labels = activity.getChartLabels();
            String label;
            try {
               if (labels != null) {
                  // The value is truncated to an index. An out-of-range index throws and yields
                  // "Error", while a missing list or null entry yields " Error ".
                  label = (String) labels.get((int) value);
                  if (label != null) {
                     return label;
                  }
               }
               label = " Error ";
            } catch (Exception e) {
               label = "Error";
            }
            return label;
         }
         case 2:
            return FragmentUtils.concatIntString((int) value, " min");
         default:
            return ((DecimalFormat) this.target).format(value);
      }
   }

   /**
    * For example, 2 places builds the pattern ###,###,###,##0.00, while 0 or a negative count adds
    * no decimal point, so values are rounded to whole numbers.
    */
   public final void setDecimalPlaces(int places) {
      StringBuffer digits = new StringBuffer();

      for(int index = 0; index < places; ++index) {
         if (index == 0) {
            digits.append(".");
         }

         digits.append("0");
      }

      this.target = new DecimalFormat("###,###,###,##0" + digits.toString());
   }
}
