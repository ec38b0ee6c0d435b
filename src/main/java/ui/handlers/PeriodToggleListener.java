/*
 * Handles clicks on the daily/weekly toggle of the usage chart. Mode 0 selects daily and any other
 * mode selects weekly. Each click recolours both labels, shows the matching indicator and hides
 * the other, then asks the activity to show that period, so the two tabs always end in opposite
 * states.
 */
package ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;

import app.scan.ui.ChartLayoutBinding;
import usage.ChartPeriod;

public final class PeriodToggleListener implements View.OnClickListener {
   public final ChartLayoutBinding binding;
   public final int mode;
   public final AppUsageActivity activity;

   public PeriodToggleListener(ChartLayoutBinding binding, AppUsageActivity activity, int mode) {
      this.mode = mode;
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      switch (this.mode) {
         case 0:
            this.binding.dailyLabel.setTextColor(this.activity.selectedColor);
            ((TextView) this.binding.weeklyLabel).setTextColor(this.activity.unselectedColor);
            this.binding.dailyIndicator.setVisibility(View.VISIBLE);
            // INVISIBLE, rather than GONE, keeps the hidden indicator's space, so the layout does
            // not shift between tabs.
            this.binding.weeklyIndicator.setVisibility(View.INVISIBLE);
            // The views are updated before the activity switches the chart to the chosen period.
            this.activity.showPeriod(ChartPeriod.DAILY);
            break;
         default:
            this.binding.dailyLabel.setTextColor(this.activity.unselectedColor);
            ((TextView) this.binding.weeklyLabel).setTextColor(this.activity.selectedColor);
            this.binding.dailyIndicator.setVisibility(View.INVISIBLE);
            this.binding.weeklyIndicator.setVisibility(View.VISIBLE);
            this.activity.showPeriod(ChartPeriod.WEEKLY);
      }
   }
}
