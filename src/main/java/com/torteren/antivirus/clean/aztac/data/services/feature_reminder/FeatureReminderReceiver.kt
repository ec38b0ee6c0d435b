/*
 * Posts a reminder notification for one app feature that has not been used yet, chosen at random,
 * but only when the device is interactive and the ActivityUtils loading flag is clear. It reads
 * each feature's used flag from the app-named SharedPreferences and asks FeatureStore to reset
 * once every feature is used. The chosen feature's texts, icon and button style fill small and
 * large RemoteViews, which are posted under the feature's id. Tapping the notification opens
 * SplashActivity with the feature key. The feature is then marked used.
 */
package com.torteren.antivirus.clean.aztac.data.services.feature_reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import config.AdConfig
import app.feature.FeatureStore
import shared.ChannelFactory
import app.billing.ActivityUtils

class FeatureReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // With the device non-interactive the broadcast is dropped before any feature is marked
        // used, so the pool of candidates is unchanged for the next run.
        if (!pm.isInteractive) return
        if (ActivityUtils.isLoading) return

        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

        // Once every feature has been used, existing reminders are cancelled and the flags reset,
        // so the filter below has candidates again.
        if (FeatureStore.allFeaturesUsed(context)) {
            FeatureStore.cancelAllNotifications(context)
            FeatureStore.resetFeatures(context)
        }

        // Filter features not used
        val unusedFeatures = FeatureStore.features.filter { !prefs.getBoolean(it.key, false) }

        // random() throws on an empty list, so this step relies on the reset above having left at
        // least one feature unused.
        val feature = unusedFeatures.random()

        val key = feature.key
        val head = context.getString(feature.titleRes)
        val desc = context.getString(feature.descRes)
        val imgId = feature.iconRes
        val btnBgRes = feature.buttonBackgroundRes
        val btnText = context.getString(feature.buttonTextRes)
        // The feature id serves as both the PendingIntent request code and the notification id, so
        // a newer reminder for the same feature replaces the older one instead of stacking.
        val notifyId = feature.id

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only on API 26 and later, and the builder below posts to
        // "feature_notifications", which must be registered there for the notification to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.google.android.gms.ads.internal.util.a_2.s()
            val channel = ChannelFactory.create()
            ChannelFactory.configure(channel)
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("From_Features_Reminder_Notification", true)
        intent.putExtra("Feature_Key", key)
        // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK replaces
        // any task the app already has open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notifyId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        try {
            val smallView = RemoteViews(context.packageName, R.layout.feature_notification_small)
            val bigView = RemoteViews(context.packageName, R.layout.feature_notification_large)

            smallView.setTextViewText(R.id.feature_title, head)
            bigView.setTextViewText(R.id.feature_title, head)
            bigView.setTextViewText(R.id.feature_desc, desc)

            // Convert drawable to Bitmap for RemoteViews
            val drawable = f_2.m(context, imgId)
            
            
            // The drawable is handed to the views as a bitmap, and when it is null the icon views
            // receive null.
            val bitmap = if (drawable != null) AdConfig.drawableToBitmap(drawable) else null

            smallView.setImageViewBitmap(R.id.feature_icon, bitmap)
            bigView.setImageViewBitmap(R.id.feature_icon, bitmap)


            smallView.setTextViewText(R.id.btn_action, btnText)
            bigView.setTextViewText(R.id.btn_action, btnText)
            // RemoteViews calls the named View method by reflection on the button inside the
            // notification, which is how the background resource gets applied.
            smallView.setInt(
                R.id.btn_action,
                "setBackgroundResource",
                btnBgRes
            )
            bigView.setInt(
                R.id.btn_action,
                "setBackgroundResource",
                btnBgRes
            )

            val builder = NotificationCompat.Builder(context, "feature_notifications")
                .setSmallIcon(com.torteren.antivirus.clean.aztac.R.drawable.img_app_icon)
                .setContentTitle(head)
                .setContentText(desc)
                .setAutoCancel(true)
                .setCustomContentView(smallView)
                .setCustomBigContentView(bigView)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("FEATURE_REMINDER_GROUP")


            // Any exception while building or posting is caught and dropped, and control still
            // reaches markFeatureUsed.
            notificationManager.notify(notifyId, builder.build())
        } catch (e: Exception) {
        }


        // Marking happens after the try block, so a feature counts as used even when its
        // notification was not shown.
        FeatureStore.markFeatureUsed(context, key)
    }
}
