package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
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
import org.robolectric.shadows.ShadowDialog

/** Photos opens the duplicate list; "keep best" ticks all copies but the first, and Delete removes those. */
@RunWith(RobolectricTestRunner::class)
class DuplicateFilesActivityTest {

    @Test
    fun keepBestDeletesTheExtraCopiesOnly() {
        val (first, copy, other) = TestMediaStore.setUp("images", "DCIM", "a.jpg" to "same", "b.jpg" to "same", "c.jpg" to "diff")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(DuplicateFilesActivity::class.java).setup().get()
        settle(1)
        home.findViewById<View>(R.id.ly_photos).performClick()
        settle(1)
        val list = Robolectric.buildActivity(ShowDuplicatesActivity::class.java, app.nextStartedActivity).setup().get()
        settle()

        list.findViewById<View>(R.id.ly_keep_best).performClick()
        settle(1)
        list.findViewById<View>(R.id.btn_delete_duplicate).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(14)

        assertTrue(first.exists() && other.exists())
        assertFalse(copy.exists())
        val result = app.nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals("DuplicateFiles", result.getStringExtra("From"))
        assertEquals(4L, result.getLongExtra("Cleaned", 0))
    }
}
