package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Without usage access the screen asks for it; once granted, the return shows the usage data. */
@RunWith(RobolectricTestRunner::class)
class AppUsageActivityTest {

    private fun idle(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun grantingUsageAccessShowsTheUsageData() {
        val app = RuntimeEnvironment.getApplication()
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(AppUsageActivity::class.java).setup()
        val activity = controller.get()
        idle(1)
        assertEquals(View.VISIBLE, activity.binding.noPermissionLayout.container.visibility)

        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        idle(8)
        assertEquals(View.GONE, activity.binding.noPermissionLayout.container.visibility)
        assertEquals(View.VISIBLE, activity.binding.dataLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.chartView.visibility)
    }
}
