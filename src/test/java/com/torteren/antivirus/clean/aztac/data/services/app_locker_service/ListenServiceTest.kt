/*
 * Puts a locked app in LockAppCache, turns app lock on in ItemRepository's values and adds usage
 * stats showing that app last used a second ago. It then starts ListenService and waits for a
 * window to be added through the shadow window manager. The test passes when an added window
 * contains the pattern lock view. Both singletons are assigned directly, so the service reads
 * these instances.
 */
package com.torteren.antivirus.clean.aztac.data.services.app_locker_service

import android.app.usage.UsageStatsManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.cache.LockAppCache
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.shadows.ShadowWindowManagerImpl
import repository.ItemRepository

@RunWith(RobolectricTestRunner::class)
class ListenServiceTest {

    /** With app lock on, a locked app coming to the front gets the pattern overlay window. */
    @Test
    fun lockedAppInFrontGetsThePatternOverlay() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        LockAppCache.instance = LockAppCache().apply { lockedApps = hashMapOf("com.example.chat" to "1235") }
        ItemRepository.instance = ItemRepository(5, false).apply { values = hashMapOf("APP_LOCK" to "true") }
        val now = System.currentTimeMillis()
        // The only usage entry runs from 9 s to 1 s before now, last used 1 s ago.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.chat").setFirstTimeStamp(now - 9000)
                .setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000).build())

        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(ListenService::class.java).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        try {
            // Up to 30 rounds of idling and a 100 ms sleep, about 3 s, waiting for the overlay
            // window.
            for (i in 0 until 30) {
                shadowOf(Looper.getMainLooper()).idle()
                if (windows.views.isNotEmpty()) break
                Thread.sleep(100)
            }
        } finally {
            // The timer is cancelled even when the wait fails, so it stops firing into later
            // tests.
            service.timer?.cancel()
        }
        assertTrue(windows.views.any { it.findViewById<View>(R.id.patternLockView) != null })
    }
}
