/*
 * Creates the notification listener service with com.example.chat in its stored blocked list,
 * posts one notification from that app and one from another through the shadow, and passes each
 * active notification to onNotificationPosted by hand. The blocked one must be cancelled and saved
 * to the notification table, which is polled with read transactions; the other must stay active.
 */
package com.torteren.antivirus.clean.aztac.data.services

import android.app.Notification
import app.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.TransactionRunner
import storage.readNotifications

@RunWith(RobolectricTestRunner::class)
class NotificationCleanerServiceTest {

    /** A blocked app's notification is cancelled and kept as a row; another app's stays posted. */
    @Test
    fun blockedAppsNotificationIsCancelledAndStored() {
        val app = RuntimeEnvironment.getApplication()
        // The blocked list is one preference string, each package followed by ";".
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
            .putString("BLOCKED_APPS_LIST", "com.example.chat;").commit()
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        fun posted(title: String) = Notification.Builder(app, "c").setContentTitle(title).setContentText("text of $title").build()
        shadowOf(service).addActiveNotification("com.example.chat", 1, posted("Lunch?"))
        shadowOf(service).addActiveNotification("com.example.maps", 2, posted("Turn left"))

        // Copied to a list first, so cancelling inside the loop does not change what is iterated.
        service.activeNotifications.toList().forEach { service.onNotificationPosted(it) }

        assertEquals(listOf("com.example.maps"), service.activeNotifications.map { it.packageName })
        val db = service.daoHolder.notificationDao.db
        var rows = emptyList<NotificationModel>()
        // The row is written off the main thread; polls up to 50 times, 100 ms apart, about 5 s.
        for (i in 0 until 50) {
            rows = runBlocking(Dispatchers.IO) { TransactionRunner.performBlocking(db, true, false) { readNotifications(it) } }
            if (rows.isNotEmpty()) break
            Thread.sleep(100)
        }
        // Each row is joined as title, message and package, so one comparison checks all three
        // fields.
        assertEquals(listOf("Lunch? text of Lunch? com.example.chat"), rows.map { "${it.title} ${it.message} ${it.pkgName}" })
    }
}
