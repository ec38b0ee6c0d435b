/*
 * One click handler class whose action code, fixed at construction, picks the behaviour. Codes 0,
 * 2, 3 and 4 go back, 1 opens the system usage access settings, 5 shows the full list by time, and
 * any other code shows it by count.
 */
package ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;

import app.billing.ActivityUtils;
import usage.TimeMode;

public final class UsageClickListener implements View.OnClickListener {
   public final int action;
   public final AppUsageActivity activity;

   public UsageClickListener(AppUsageActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      switch (this.action) {
         case 0:
            this.activity.onBack();
            return;
         case 1: {
            Activity host = this.activity.hostActivity();
            // Clears a shared static flag in ActivityUtils before leaving for the settings screen.
            ActivityUtils.isEnabled = false;
            // Open the usage access settings, retrying without the resolve check on failure
            try {
               Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
               // The activity starts only when something resolves the intent; if nothing does, the
               // click has no effect.
               if (intent.resolveActivity(host.getPackageManager()) != null) {
                  host.startActivity(intent);
               }
            } catch (Exception e) {
               // If the resolve check or the launch throws, the launch is tried once more without
               // the check, and a second failure is only printed.
               try {
                  host.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
               } catch (Exception e1) {
                  e1.printStackTrace();
               }
            }
            return;
         }
         case 2:
            this.activity.onBack();
            return;
         case 3:
            this.activity.onBack();
            return;
         case 4:
            this.activity.onBack();
            return;
         case 5:
            this.activity.showSeeAll(TimeMode.TIME);
            return;
         default:
            this.activity.showSeeAll(TimeMode.COUNT);
      }
   }
}
