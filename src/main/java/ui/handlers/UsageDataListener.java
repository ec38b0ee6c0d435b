/*
 * Receives loaded weekly usage data, stores the result of ListUtils.toArrayList on the activity,
 * and hands the original list to a UsageListTask on the UI thread.
 */
package ui.handlers;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;

import app.files.UsageCallback;

import java.util.ArrayList;

import collections.ListUtils;

public final class UsageDataListener implements UsageCallback {
   public final AppUsageActivity activity;

   public UsageDataListener(AppUsageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDataLoaded(ArrayList weeklyUsages) {
      ArrayList items = ListUtils.toArrayList(weeklyUsages);
      this.activity.weeklyChartItems = items;
      // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
      // there.
      this.activity.hostActivity().runOnUiThread((Runnable)(new UsageListTask(this.activity, weeklyUsages, 0)));
   }
}
