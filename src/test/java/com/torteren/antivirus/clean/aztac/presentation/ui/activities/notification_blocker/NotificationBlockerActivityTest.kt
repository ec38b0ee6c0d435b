/*
 * Tests the notification blocker screen against a listener grant written into settings and an
 * instance of NotificationCleanerService. Access is granted by writing this app's listener
 * component into the secure setting Android reads for notification listeners. Blocked apps are
 * kept in shared preferences named after the app, as package names each followed by ";".
 * blockedTab seeds that list, passes notifications through the service and opens the Blocked tab.
 * firstRow waits for a list to show its first row, so each list is checked only after its load has
 * finished.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker

import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.services.NotificationCleanerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationBlockerActivityTest {

    /**
     * Without listener access the card asks for notification access; once granted, resume shows
     * the All tab, whose row switch stores the app among the blocked packages.
     */
    @Test
    fun grantedAccessShowsAppsAndTheSwitchBlocksOne() {
        val app = RuntimeEnvironment.getApplication()
        val chat = ApplicationInfo().apply { packageName = "com.example.chat" }
        // Registers the chat package for the package manager's launcher query, so the All tab has
        // a row whose switch can be tested.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = chat.packageName; name = "Main"; applicationInfo = chat } })
        val controller = Robolectric.buildActivity(NotificationBlockerActivity::class.java).setup()
        val activity = controller.get()
        // Runs the posted work so the permission card has been set up before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.findViewById<View>(R.id.no_permission_layout)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(app.getString(R.string.h5_desc_notification_access), card.findViewById<TextView>(R.id.tv_description).text.toString())

        // The value is a flattened component name, the package followed by "/" and the service
        // class, in the format that setting uses.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/com.torteren.antivirus.clean.aztac.data.services.NotificationCleanerService")
        // Pausing and resuming runs the screen's resume path again, so it rechecks access after
        // the setting changed.
        controller.pause().resume()
        val row = firstRow(activity, R.id.rec_notification_apps)
        assertEquals(View.GONE, card.visibility)
        row.itemView.findViewById<View>(R.id.app_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stored = app.getSharedPreferences(app.getString(R.string.app_name), 0).getString("BLOCKED_APPS_LIST", "")!!
        // The stored text ends with a separator, so the split leaves an empty last piece that the
        // filter drops. "com.example.chat;" therefore becomes one package.
        assertEquals(listOf("com.example.chat"), stored.split(";").filter { it.isNotEmpty() })
    }

    /**
     * A notification the listener caught from a blocked app shows on the Blocked tab; Delete all
     * shows the deleting view, then brings the tabs back with an empty list.
     */
    @Test
    fun blockedTabShowsACapturedNotificationAndDeleteAllComesBack() {
        val activity = blockedTab("Lunch?")
        val row = firstRow(activity, R.id.rec_blocked_notifications)
        assertEquals("Lunch?", row.itemView.findViewById<TextView>(R.id.notificationTitle).text.toString())

        activity.findViewById<View>(R.id.btn_delete_all).performClick()
        val tabs = activity.findViewById<View>(R.id.ly_data)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.status_view).visibility)
        assertEquals(View.GONE, tabs.visibility)
        // Waits up to 80 rounds of 100 ms of looper time and stops early once the tabs show again.
        for (i in 0 until 80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (tabs.visibility == View.VISIBLE) break
            Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.status_view).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rec_blocked_notifications).adapter!!.itemCount)
    }

    /** A row swiped right leaves the Blocked tab; the other captured notification stays. */
    @Test
    fun swipedRowIsDeletedAndTheOtherStays() {
        val activity = blockedTab("Lunch?", "Movie?")
        val row = firstRow(activity, R.id.rec_blocked_notifications).itemView
        val list = activity.findViewById<RecyclerView>(R.id.rec_blocked_notifications)
        // The test does not fix which notification comes first, so the one expected to stay is
        // whichever is not under the swipe.
        val other = if (row.findViewById<TextView>(R.id.notificationTitle).text == "Lunch?") "Movie?" else "Lunch?"
        assertEquals(2, list.childCount)

        val t = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        // The right swipe is built from raw events. It goes down near the left edge at the row's
        // middle height, then moves ten times, each a tenth of the width further right and 10 ms
        // apart, then goes up at the right edge 110 ms after the start.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        for (i in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f + i * list.width / 10f, y, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, list.width.toFloat(), y, 0))
        // Waits up to 40 rounds for the swipe's removal to reach the adapter.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (list.adapter!!.itemCount == 1) break
            Thread.sleep(50)
        }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(other, firstRow(activity, R.id.rec_blocked_notifications).itemView.findViewById<TextView>(R.id.notificationTitle).text.toString())
    }

    /** Blocks Chat, lets the listener catch one Chat notification per title and opens the Blocked tab. */
    private fun blockedTab(vararg titles: String): NotificationBlockerActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
            .putString("BLOCKED_APPS_LIST", "com.example.chat;").commit()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/com.torteren.antivirus.clean.aztac.data.services.NotificationCleanerService")
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        titles.forEachIndexed { i, title ->
            shadowOf(service).addActiveNotification("com.example.chat", i + 1,
                Notification.Builder(app, "c").setContentTitle(title).setContentText("At noon").build())
        }
        // Each active notification is handed to onNotificationPosted directly, as the system does
        // when one arrives. toList copies the array before the loop.
        service.activeNotifications.toList().forEach { service.onNotificationPosted(it) }

        val activity = Robolectric.buildActivity(NotificationBlockerActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabBlocked).performClick()
        return activity
    }

    /** The first row of the list [id] once the screen has laid it out (the loads run off the main thread). */
    private fun firstRow(activity: NotificationBlockerActivity, id: Int): RecyclerView.ViewHolder {
        var row: RecyclerView.ViewHolder? = null
        // Polls up to 40 rounds. The row!! below fails the test if the list never shows a row in
        // that time.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row = activity.findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(0)
            if (row != null) break
            Thread.sleep(50)
        }
        return row!!
    }
}
