/*
 * Clicks ChooseScanActivity's card and buttons and reads the intent each click starts; no scan
 * runs. The files card is expected to open LastFileScanResultActivity. The three Scan buttons are
 * checked in one loop against a list pairing each button id with its expected activity.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.os.Looper
import android.view.View
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chooser's files card opens the last files-scan result; each Scan button starts its own scan. */
@RunWith(RobolectricTestRunner::class)
class ChooseScanActivityTest {

    @Test
    fun filesCardOpensTheLastFilesScanResult() {
        val activity = Robolectric.buildActivity(ChooseScanActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.ly_files_scan).performClick()
        // idle runs only the main-looper tasks that are already due.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LastFileScanResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachScanButtonStartsItsOwnScan() {
        val activity = Robolectric.buildActivity(ChooseScanActivity::class.java).setup().get()

        for ((button, scan) in listOf(R.id.btn_scan to AntivirusActivity::class.java,
                R.id.btn_apps_scan to AppsScanActivity::class.java, R.id.btn_files_scan to FilesScanActivity::class.java)) {
            activity.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each round sees only its own
            // button's start.
            assertEquals(scan.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
