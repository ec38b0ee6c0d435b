package com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The battery read finishes, the scanning animation runs, and the info cards replace the loader. */
@RunWith(RobolectricTestRunner::class)
class BatteryInfoActivityTest {

    @Test
    fun theScanEndsOnTheInfoCards() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val activity = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        repeat(60) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals(80, activity.viewModel.state.value.batteryPercent)
        assertEquals(View.GONE, activity.binding.header.root.visibility)
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        assertEquals(View.VISIBLE, activity.binding.firstCard.visibility)
    }
}
