/*
 * Checks the second chip, types a suggestion and submits; the started intent must be a chooser
 * wrapping a mailto intent whose URI carries the chip's topic, and the activity must close.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun submitWithChipAndTextOpensMailChooser() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        (activity.binding.chipGroup.getChildAt(1) as Chip).isChecked = true
        activity.binding.suggestionInput.setText("Faster scans")
        (activity.binding.b as android.view.View).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Reading an extra without a class argument is deprecated on newer APIs, so the warning is
        // suppressed.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        // Spaces are percent-encoded as %20 in the mailto URI, so the checked chip shows up as
        // "Connection%20Problem".
        assertTrue(mail.data.toString().contains("Connection%20Problem"))
        assertTrue(activity.isFinishing)
    }
}
