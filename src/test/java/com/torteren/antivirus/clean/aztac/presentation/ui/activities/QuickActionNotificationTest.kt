/*
 * Grants notification permission, then starts MainActivity with the extras a feature notification
 * carries, naming JunkCleaner. It checks both effects of that one launch: the posted notification
 * and the start of JunkCleanerActivity. It then recreates the activity, which keeps the same
 * intent and extras, to see that the cleaner is not started a second time.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With notifications allowed Main posts the 4-button notification; its Junk button opens the cleaner, once. */
@RunWith(RobolectricTestRunner::class)
class QuickActionNotificationTest {

    @Test
    fun postsTheQuickActionsAndRoutesTheJunkButtonToTheCleaner() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = MainHost.start(Intent(app, MainActivity::class.java)
            .putExtra("FromFeaturesNotifications", true).putExtra("NotificationFeature", "JunkCleaner"))

        // getNotification looks the notification up by its id, which is 99 here.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(99))
        assertEquals(JunkCleanerActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // A rotation does not open the cleaner again.
        activity.recreate()
        MainHost.idle()

        // Drains every start recorded since the first check: nextStartedActivity removes each
        // intent it returns, and the sequence ends at the first null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(JunkCleanerActivity::class.java.name in started)
    }
}
