/*
 * Runs the deep scan with all-files access over an empty external folder and waits for
 * ResultActivity. The scan works off the main thread, so the loop alternates a real sleep with
 * looper time and polls for a started activity, for up to 100 rounds.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** With all-files access a deep scan of a clean phone runs to the result screen, reporting no infected files. */
@RunWith(RobolectricTestRunner::class)
class AntivirusActivityTest {

    @Test
    fun cleanDeepScanOpensTheResultScreen() {
        // Gives the scan a storage root. Nothing is written to it, so no file can match.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(AntivirusActivity::class.java).setup().get()

        var next: Intent? = null
        for (step in 0 until 100) {
            if (next != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
        }

        assertEquals(ResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("VirusScan", next.getStringExtra("From"))
        // The -1 default tells a missing extra apart from a real count of zero.
        assertEquals(0, next.getIntExtra("InfectedFiles", -1))
    }
}
