/*
 * Adapts a Callback into a per-activity inject call. Each instance is built with an
 * ActivityContext and an int id; accept casts the context to the activity class that the id
 * selects and calls its inject. The Event passed to accept is never read, so an instance does the
 * same thing for every event. The id and the real class of the context must agree, or the cast
 * throws ClassCastException.
 */
package app.tasks;

import app.callback.Callback;
import app.event.Event;
import app.provider.ActivityContext;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity;

public final class ActivityInjector implements Callback {
    /**
     * Fixed at construction. Values 0 to 18 each name one activity class, and every other value,
     * whether negative or above 18, falls to ShowDuplicatesActivity.
     */
    public final int classId;
    public final ActivityContext activity;

    /**
     * Nothing here ties i to the context's class; a mismatch only shows up as a ClassCastException
     * when accept runs.
     */
    public ActivityInjector(ActivityContext activityContext, int i) {
        this.classId = i;
        this.activity = activityContext;
    }

    // classId selects which activity type is injected
    @Override
    public final void accept(Event event) {
        // Only these two fields are read, so the outcome depends solely on the values fixed at
        // construction, not on the event.
        int i = this.classId;
        ActivityContext activityContext = this.activity;
        switch (i) {
            // Ids 0 to 5 map to the junk cleaner, media loader, vault trash, device photos, device
            // videos and notification blocker activities.
            case 0:
                ((JunkCleanerActivity) activityContext).inject();
                return;
            case 1:
                ((MediaLoaderActivity) activityContext).inject();
                return;
            case 2:
                ((VaultTrashActivity) activityContext).inject();
                return;
            case 3:
                ((DevicePhotosActivity) activityContext).inject();
                return;
            case 4:
                ((DeviceVideosActivity) activityContext).inject();
                return;
            case 5:
                ((NotificationBlockerActivity) activityContext).inject();
                return;
            case 6:
                ((LanguageActivity) activityContext).inject();
                return;
            // Ids 6 to 9 cover LanguageActivity, MainActivity, ResultActivity and SplashActivity;
            // ids 10 to 13 cover the four antivirus scan activities.
            case 7:
                ((MainActivity) activityContext).inject();
                return;
            case 8:
                ((ResultActivity) activityContext).inject();
                return;
            case 9:
                ((SplashActivity) activityContext).inject();
                return;
            case 10:
                ((AntivirusActivity) activityContext).inject();
                return;
            case 11:
                ((AppsScanActivity) activityContext).inject();
                return;
            case 12:
                ((ChooseScanActivity) activityContext).inject();
                return;
            case 13:
                ((FilesScanActivity) activityContext).inject();
                return;
            case 14:
                ((AppManagerActivity) activityContext).inject();
                return;
            // Ids 14 to 18 are app manager, app usage, battery info, device info and duplicate
            // files.
            case 15:
                ((AppUsageActivity) activityContext).inject();
                return;
            case 16:
                ((BatteryInfoActivity) activityContext).inject();
                return;
            case 17:
                ((DeviceInfoActivity) activityContext).inject();
                return;
            case 18:
                ((DuplicateFilesActivity) activityContext).inject();
                return;
            // Catch-all: any id not matched above, including 19 and negative values, is cast to
            // ShowDuplicatesActivity. Example: classId 25 with a MainActivity context throws
            // ClassCastException here instead of injecting MainActivity.
            default:
                ((ShowDuplicatesActivity) activityContext).inject();
                return;
        }
    }
}
