/*
 * Checks that the device info screen, once its scan has run, hands a spec card's data to the
 * details screen. The started intent is captured from the application shadow and used to build the
 * details activity. The model that screen receives is therefore the same one the test reads for
 * the title and the row count.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info

import android.os.Looper
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After the scan a spec card opens the details screen, listing each of that card's rows. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {

    @Test
    fun aSpecCardOpensItsDetails() {
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        // Eighty rounds of 250 ms give 20 s of looper time, enough for the scan to finish. The
        // real sleep between rounds lets off-main work post its results.
        repeat(80) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        activity.binding.secondSpecItem.root.performClick()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DeviceSpecsInfoActivity::class.java.name, next.component?.className)
        // The one-argument getParcelableExtra is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val spec = next.getParcelableExtra<DeviceInfoModel>("SpecsInfoList")!!
        assertTrue(spec.list.isNotEmpty())
        val details = Robolectric.buildActivity(DeviceSpecsInfoActivity::class.java, next).setup().get()
        assertEquals(spec.name, details.binding.topBar.title.text.toString())
        // The adapter's count is checked before any layout runs. It shows the whole list was
        // handed over, not only the rows that fit on screen.
        assertEquals(spec.list.size, details.binding.recSpecsInfo.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // Each row wraps its two lines, so every row is laid out in the list.
        assertEquals(spec.list.size, details.binding.recSpecsInfo.childCount)
    }
}
