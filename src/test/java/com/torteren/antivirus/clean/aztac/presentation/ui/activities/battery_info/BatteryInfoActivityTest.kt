/*
 * Drives the battery screen from faked system inputs to its finished state. A sticky battery
 * broadcast and a current reading are set before the activity is built, so its first read already
 * sees them. The test then advances the main looper in rounds and checks which views remain and
 * what the first card reads.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The battery read finishes, the scanning animation runs, and the filled info cards (power in W) and the titled bar replace the loader. */
@RunWith(RobolectricTestRunner::class)
class BatteryInfoActivityTest {

    @Test
    fun theScanEndsOnTheInfoCards() {
        val app = RuntimeEnvironment.getApplication()
        // The broadcast is sticky, so a receiver registered later still gets it at once. Level 80
        // over scale 100 gives the 80% checked below.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 3850))
        // The current is in microamperes and is negative while discharging. With the 3850 mV
        // above, 3.85 V times -0.45 A is about -1.73 W, which the card is expected to show as
        // "-1.7 W".
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450_000)
        val activity = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        // Sixty rounds give the scanning animation 15 s of looper time in all. The short real
        // sleep in each round lets background work post its result before the looper runs.
        repeat(60) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals(View.GONE, activity.binding.header.root.visibility)
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        assertEquals(View.VISIBLE, activity.binding.firstCard.visibility)
        val level = activity.binding.firstCard.findViewById<TextView>(R.id.tv_battery_status).text.toString()
        assertTrue(level, level.startsWith(activity.getString(R.string.spec_level) + ": 80%"))
        // The power figure is expected as the last line of the same text that starts with the
        // level.
        assertTrue(level, level.endsWith("\n-1.7 W"))
        assertEquals(activity.getString(R.string.battery_info), activity.binding.topBar.title.text.toString())
    }
}
