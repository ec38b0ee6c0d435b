/*
 * Runs the junk cleaner over a Download folder that holds a .log file and an .apk file. The scan
 * sets the category ticks and the size total. One click then unticks a category, Clean deletes
 * what is still ticked, and Done opens the result screen with its source tag.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner

import android.view.View
import com.torteren.antivirus.clean.aztac.R
import media.TestMediaStore
import media.TestMediaStore.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The junk screen scans shared storage and ticks what it found, and Clean deletes only the categories left ticked. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanerActivityTest {

    @Test
    fun cleanDeletesTheTickedCategoriesOnly() {
        val (log, apk) = TestMediaStore.setUp("file", "Download", "trace.log" to "log", "old.apk" to "apk")
        val activity = Robolectric.buildActivity(JunkCleanerActivity::class.java).setup().get()
        settle()
        // Everything found starts ticked: a category with files shows its tick, an empty one not.
        assertEquals(listOf(R.drawable.ic_select_round_blue, R.drawable.ic_select_round_blue, R.drawable.ic_unselect_round),
            listOf(activity.binding.selectedIconJunk, activity.binding.selectedIconTemp, activity.binding.selectedIconCache)
                .map { shadowOf(it.drawable).createdFromResId })
        // The 6 bytes are the length of "log" plus "apk", the two texts paired with the files
        // above.
        assertEquals("6.00 B", "${activity.binding.tvData.text} ${activity.binding.tvDataUnit.text}")

        // This unticks the junk category. Since the apk survives and the log does not, the test
        // expects old.apk to be counted as junk and trace.log under another ticked category.
        activity.binding.selectedIconJunk.performClick()
        activity.binding.btnClean.performClick()
        settle()

        assertFalse(log.exists())
        assertTrue(apk.exists())
        assertEquals(View.VISIBLE, activity.binding.lyCleaningDone.visibility)
        activity.binding.btnDone.performClick()
        // Done is expected to start the result screen tagged with this cleaner as its source.
        val result = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("JunkCleaner", result.getStringExtra("From"))
    }
}
