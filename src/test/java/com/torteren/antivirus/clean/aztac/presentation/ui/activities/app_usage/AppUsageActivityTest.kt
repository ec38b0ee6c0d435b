/*
 * Drives AppUsageActivity against fake usage events and the usage-stats app-op. The first test
 * starts with the op ignored and checks the no-permission panel. It then allows the op and replays
 * pause and resume as a return from settings, after which the panel must hide and the list and
 * chart must show. The second test starts with access granted and checks how repeated sessions of
 * one app are counted. idle sleeps in real time between looper steps so the screen's background
 * loading can finish.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Without usage access the screen asks for it; once granted, the return shows the usage data: today's
 * apps in the list and the week (six days and today) in the chart.
 */
@RunWith(RobolectricTestRunner::class)
class AppUsageActivityTest {

    /**
     * Runs four rounds per second, each a 20 ms sleep plus 250 ms of looper time, so idle(8) is 32
     * rounds.
     */
    private fun idle(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun grantingUsageAccessShowsTheUsageData() {
        val app = RuntimeEnvironment.getApplication()
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_IGNORED for this app's uid denies usage access.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        for (pkg in listOf("com.example.notes", "com.example.maps")) {
            // Each app runs from two minutes ago to one minute ago, which falls inside today.
            usage.addEvent(pkg, now - 120_000, UsageEvents.Event.ACTIVITY_RESUMED)
            usage.addEvent(pkg, now - 60_000, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        val controller = Robolectric.buildActivity(AppUsageActivity::class.java).setup()
        val activity = controller.get()
        idle(1)
        assertEquals(View.VISIBLE, activity.binding.noPermissionLayout.container.visibility)
        assertEquals(app.getString(R.string.desc_app_usage_access), activity.binding.noPermissionLayout.descText.text.toString())

        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Pause followed by resume stands for the return from the settings screen.
        controller.pause().resume()
        idle(8)
        assertEquals(View.GONE, activity.binding.noPermissionLayout.container.visibility)
        assertEquals(View.VISIBLE, activity.binding.dataLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.chartView.visibility)
        // One daily entry is expected for each app used today: notes and maps.
        assertEquals(2, activity.dailyUsages.size)
        // Seven chart points are expected, six past days plus today, even though events exist only
        // for today.
        assertEquals(7, activity.chartEntries.size)
    }

    @Test
    fun anAppResumedAgainWithNoOtherAppBetweenCountsAsOneLaunch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Notes has two sessions, one after the other, with no other app resumed between them.
        usage.addEvent("com.example.notes", now - 240_000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.notes", now - 180_000, UsageEvents.Event.ACTIVITY_PAUSED)
        usage.addEvent("com.example.notes", now - 120_000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.notes", now - 60_000, UsageEvents.Event.ACTIVITY_PAUSED)
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        idle(8)
        val row = activity.binding.recAppsCount.getChildAt(0)
        // The first row's value is the launch count, which must be 1, not 2.
        assertEquals("1", row.findViewById<TextView>(R.id.item_tool_app_value).text.toString())
    }
}
