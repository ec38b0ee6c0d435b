package com.torteren.antivirus.clean.aztac.data.services.feature_reminder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.feature.FeatureStore
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm reminds of a feature not used yet, opening the splash with its key, and marks it used. */
@RunWith(RobolectricTestRunner::class)
class FeatureReminderReceiverTest {

    @Test
    fun remindsOfTheOneUnusedFeatureAndMarksItUsed() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        FeatureStore.features.forEach { prefs.edit().putBoolean(it.key, it.key != "JUNK_CLEANER_DONE").commit() }

        FeatureReminderReceiver().onReceive(app, Intent())

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(212121)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("JUNK_CLEANER_DONE", opens.getStringExtra("Feature_Key"))
        assertTrue(opens.getBooleanExtra("From_Features_Reminder_Notification", false))
        assertTrue(prefs.getBoolean("JUNK_CLEANER_DONE", false))
    }
}
