/*
 * Reacts to ad events for the app usage screen. Only closing an ad does anything: it posts a
 * UsageTask for the activity to the main looper after 10 ms, and impressions and loads are
 * ignored.
 */
package ui.handlers;

import android.os.Handler;
import android.os.Looper;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;

import ads.AdEventListener;

public final class AdCallback implements AdEventListener {
   public final AppUsageActivity activity;

   public AdCallback(AppUsageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      // Posting instead of running directly defers the work until after this callback returns.
      new Handler(Looper.getMainLooper()).postDelayed((Runnable)(new UsageTask(this.activity, 1)), 10L);
   }

   @Override
   public void onAdImpression() {
   }

   @Override
   public void onAdLoaded() {
   }
}
