/*
 * Keeps a fixed catalogue of ten app features, each with display resources and a notification id,
 * and tracks a "used" flag per feature in a private SharedPreferences file named after the app
 * name string. markFeatureUsed sets one flag, allFeaturesUsed checks whether every flag is set,
 * and resetFeatures clears them all. ReminderScheduler calls allFeaturesUsed and resetFeatures to
 * start a new round once everything has been used. cancelAllNotifications removes posted
 * notifications whose ids match the catalogue.
 */
package app.feature

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.billing.ActivityUtils
import com.torteren.antivirus.clean.aztac.R

object FeatureStore {

    /**
     * Each key is also the SharedPreferences flag name, so keys must stay unique and unchanged or
     * stored progress is lost. Each notificationId is what cancelAllNotifications cancels.
     */
    val features = listOf(
        FeatureItem(
            key = "VIRUS_SCAN_DONE",
            nameRes = R.string.virus_scan,
            descRes = R.string.virus_scan_desc,
            iconRes = R.drawable.ic_fn_virus_scan,
            notificationId = 121212,
            bgBtn = R.drawable.bg_btn_virus_scan,
            btnTextRes = R.string.scan,
        ),
        FeatureItem(
            key = "JUNK_CLEANER_DONE",
            nameRes = R.string.junk_cleaner,
            descRes = R.string.junk_cleaner_desc,
            iconRes = R.drawable.ic_fn_junk_clean,
            notificationId = 212121,
            bgBtn = R.drawable.bg_btn_junk_clean,
            btnTextRes = R.string.clean,
        ),
        FeatureItem(
            key = "BATTERY_INFO_DONE",
            nameRes = R.string.battery_info,
            descRes = R.string.battery_info_desc,
            iconRes = R.drawable.ic_fn_battery_info,
            notificationId = 343434,
            bgBtn = R.drawable.bg_btn_battery_info,
            btnTextRes = R.string.check
        ),
        FeatureItem(
            key = "DEVICE_INFO_DONE",
            nameRes = R.string.device_info,
            descRes = R.string.device_info_desc,
            iconRes = R.drawable.ic_fn_device_info,
            notificationId = 434343,
            bgBtn = R.drawable.bg_btn_device_info,
            btnTextRes = R.string.check
        ),
        FeatureItem(
            key = "DUPLICATE_FILES_CLEANER_DONE",
            nameRes = R.string.duplicate_files_cleaner,
            descRes = R.string.duplicate_files_cleaner_desc,
            iconRes = R.drawable.ic_fn_duplicate_files,
            notificationId = 565656,
            bgBtn = R.drawable.bg_btn_duplicate_files,
            btnTextRes = R.string.clean,
        ),
        FeatureItem(
            key = "PHOTO_CLEANER_DONE",
            nameRes = R.string.photo_clean,
            descRes = R.string.photo_clean_desc,
            iconRes = R.drawable.ic_fn_photo_clean,
            notificationId = 656565,
            bgBtn = R.drawable.bg_btn_photo_clean,
            btnTextRes = R.string.clean
        ),
        FeatureItem(
            key = "VIDEO_CLEANER_DONE",
            nameRes = R.string.video_clean,
            descRes = R.string.video_clean_desc,
            iconRes = R.drawable.ic_fn_video_clean,
            notificationId = 787878,
            bgBtn = R.drawable.bg_btn_video_clean,
            btnTextRes = R.string.clean
        ),
        FeatureItem(
            key = "MEDIA_VAULT_DONE",
            nameRes = R.string.media_vault,
            descRes = R.string.media_vault_desc,
            iconRes = R.drawable.ic_fn_media_vault,
            notificationId = 878787,
            bgBtn = R.drawable.bg_btn_media_vault,
            btnTextRes = R.string.lock
        ),
        FeatureItem(
            key = "APP_LOCKER_DONE",
            nameRes = R.string.app_locker,
            descRes = R.string.app_locker_desc,
            iconRes = R.drawable.ic_fn_app_locker,
            notificationId = 910910,
            bgBtn = R.drawable.bg_btn_app_locker,
            btnTextRes = R.string.lock
        ),
        FeatureItem(
            key = "NOTIFICATION_BLOCKER_DONE",
            nameRes = R.string.notification_blocker,
            descRes = R.string.notification_blocker_desc,
            iconRes = R.drawable.ic_fn_noti_blocker,
            notificationId = 109109,
            bgBtn = R.drawable.bg_btn_noti_blocker,
            btnTextRes = R.string.block
        ),
    )

    fun allFeaturesUsed(context: Context): Boolean {
        // Mode 0 is Context.MODE_PRIVATE, and markFeatureUsed and resetFeatures open the same file
        // name, so all three read and write the same flags.
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0)
        val editor = prefs.edit()
        
        // With an empty catalogue this reports true, so ReminderScheduler would reset the flags on
        // every call.
        if (features.isEmpty()) return true
        
        // A missing key reads as false, so a feature never marked counts as unused, and one false
        // flag makes the whole result false.
        return features.all { feature ->
            prefs.getBoolean(feature.key, false)
        }
    }


    /**
     * Cancels by id with no tag, so any notification posted under one of these ids with a null tag
     * is removed, whichever code posted it.
     */
    fun cancelAllNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (feature in features) {
            notificationManager.cancel(feature.notificationId)
        }
    }

    fun markFeatureUsed(context: Context, featureKey: String) {
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0)
        val editor = prefs.edit()
        
        // Only catalogue keys are stored, so an unknown key writes nothing and is only logged.
        val feature = features.find { it.key == featureKey }
        if (feature != null) {
            val featureEditor = prefs.edit()
            featureEditor.putBoolean(feature.key, true)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following allFeaturesUsed call already sees the new flag.
            featureEditor.apply()
            // Both log lines are written only while ActivityUtils.isLoading is true.
            if (ActivityUtils.isLoading) Log.d("DEBUG_TAG", "Feature marked as used: $featureKey")
        } else {
            if (ActivityUtils.isLoading) Log.d("DEBUG_TAG", "No feature found for key: $featureKey")
        }
    }

    /**
     * Writes false for every catalogue key instead of removing the keys, leaving other entries in
     * the same file untouched.
     */
    fun resetFeatures(context: Context) {
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0)
        prefs.edit()
        val editor = prefs.edit()
        for (feature in features) {
            editor.putBoolean(feature.key, false)
        }
        // A single apply commits all the false flags together.
        editor.apply()
    }
}
