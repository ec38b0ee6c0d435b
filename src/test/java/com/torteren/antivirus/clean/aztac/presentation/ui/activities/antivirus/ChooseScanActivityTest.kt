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

/** The chooser's files card opens the last files-scan result. */
@RunWith(RobolectricTestRunner::class)
class ChooseScanActivityTest {

    @Test
    fun filesCardOpensTheLastFilesScanResult() {
        val activity = Robolectric.buildActivity(ChooseScanActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.ly_files_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LastFileScanResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
